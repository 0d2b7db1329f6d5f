package com.facebook

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl

/** Used to handle callback functionality */
interface CallbackManager {
  /**
   * Passes an activity result on to this callback manager.
   *
   * @param requestCode the request code to be used
   * @param resultCode the result code to be used
   * @param data the intent to be used
   * @return This method returns true if the response was handled.
   */
  public fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

  /** Abstraction of onActivityResult parameters. */
  public data class ActivityResultParameters(
      val requestCode: Int,
      val resultCode: Int,
      val data: Intent?
  )

  /** Factory class for creating default Facebook CallbackManager. */
  public object Factory {

    /**
     * Static factory method for creating default Facebook CallbackManager.
     *
     * @return New instance of CallbackManager.
     */
    @JvmStatic
    public fun create(): CallbackManager {
      // Every call returns a new instance and nothing is cached, so a caller that needs one
      // manager across calls must keep the returned object itself.
      return CallbackManagerImpl()
    }
  }
}
