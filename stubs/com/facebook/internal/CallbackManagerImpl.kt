/* Stand-in for the Facebook SDK's callback manager (a sign-in service that can't be had here): the manager CallbackManager.Factory.create() returns. No sign-in runs here, so no result is ever its own. */
package com.facebook.internal

import android.content.Intent
import com.facebook.CallbackManager

class CallbackManagerImpl : CallbackManager {
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false
}
