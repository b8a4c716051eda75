/*
 * Callback for an image download, with one method for success and one that receives an error
 * message.
 */
package pion.tech.calculator.util

interface DownloadImageListener{
    fun onDownloadSuccess()
    fun onDownloadFailed(error: String)
}
