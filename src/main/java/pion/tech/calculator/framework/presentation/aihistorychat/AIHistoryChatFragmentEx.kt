/*
 * Implements the history screen's behaviour: back handling, list setup, loading chats from ChatDao
 * and deleting a chat in the background. It also returns a chosen chat id to the previous screen
 * through a fragment result.
 */
package pion.tech.calculator.framework.presentation.aihistorychat

import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pion.tech.calculator.R
import pion.tech.calculator.framework.database.entities.ChatEntity
import pion.tech.calculator.util.Constant
import pion.tech.calculator.util.displayToast
import pion.tech.calculator.util.setPreventDoubleClickScaleView

fun AIHistoryChatFragment.backEvent() {
    // Tying the callback to the fragment removes it when the fragment's lifecycle is destroyed.
    // Both system back and the back button pop this screen.
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackPressed()
    }
    binding.btnBack.setPreventDoubleClickScaleView { onBackPressed() }
}

fun AIHistoryChatFragment.bindView() {
    binding.rcvHistory.adapter = adapterHistory
    binding.rcvHistory.layoutManager =
        LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
}

fun AIHistoryChatFragment.onBackPressed() {
    findNavController().popBackStack()
}

fun AIHistoryChatFragment.clickChatEvent(chat: ChatEntity) {
    // Hand the selected chat id back to the previous screen
    val result = Bundle()
    // The same constant serves as the request key and the bundle key, so the listener on
    // parentFragmentManager must read the Long under that key.
    result.putLong(Constant.KEY_ID_CHAT, chat.chatId)
    parentFragmentManager.setFragmentResult(Constant.KEY_ID_CHAT, result)
    onBackPressed()
}

fun AIHistoryChatFragment.deleteChatEvent(chat: ChatEntity) {
    try {
        deleteData(chat)
        displayToast(R.string.delete_success)
    } catch (e: Exception) {
        displayToast(R.string.can_delete)
    }
}

fun AIHistoryChatFragment.deleteData(chat: ChatEntity) {
    // The delete runs on the IO dispatcher inside lifecycleScope, so it is cancelled if the
    // fragment is destroyed first.
    lifecycleScope.launch(Dispatchers.IO) {
        chatDao.delete(chat)
    }
}

private fun AIHistoryChatFragment.getAllChat(): LiveData<List<ChatEntity>> {
    return chatDao.getAllChat()
}

fun AIHistoryChatFragment.initData() {
    allChat = getAllChat()
}
