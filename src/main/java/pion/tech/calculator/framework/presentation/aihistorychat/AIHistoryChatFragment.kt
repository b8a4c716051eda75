/*
 * Shows saved chats from the database in a list and lets the user reopen or delete one. The
 * behaviour is supplied by the extension functions in the same package.
 */
package pion.tech.calculator.framework.presentation.aihistorychat

import android.view.View
import androidx.lifecycle.LiveData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pion.tech.calculator.databinding.FragmentAiHistoryChatBinding
import pion.tech.calculator.framework.database.daointerface.ChatDao
import pion.tech.calculator.framework.database.entities.ChatEntity
import pion.tech.calculator.framework.presentation.aihistorychat.adapter.AIHistoryChatAdapter
import pion.tech.calculator.framework.presentation.common.BaseFragment

@AndroidEntryPoint
class AIHistoryChatFragment :
    Hilt_AIHistoryChatFragment(FragmentAiHistoryChatBinding::inflate) {

    @Inject
    lateinit var chatDao: ChatDao
    lateinit var allChat: LiveData<List<ChatEntity>>
    /**
     * The first callback deletes a chat and the second reopens it.
     */
    val adapterHistory = AIHistoryChatAdapter({ deleteChatEvent(it) }, { clickChatEvent(it) })

    override fun init(view: View) {
        backEvent()
        initData()
        bindView()
    }

    /**
     * allChat is lateinit and is assigned only in initData, so init must run before this.
     * toMutableList gives ListAdapter a new list instance to diff.
     */
    override fun subscribeObserver(view: View) {
        allChat.observe(viewLifecycleOwner) {
            adapterHistory.submitList(it.toMutableList())
        }
    }

}
