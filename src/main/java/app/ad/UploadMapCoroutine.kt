/*
 * Runs FormTimeSyncTask with the body and a decoded path on the IO dispatcher, returning its
 * untyped result.
 */
package app.ad

import strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun uploadMapCoroutine(body: Map<String, String?>?): Any? {
    val path = StringDecoder.decode("", "")
    return withContext(Dispatchers.IO) { FormTimeSyncTask(body, path).execute() }
}
