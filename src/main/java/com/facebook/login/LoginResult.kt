package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/**
 * Contains the AccessToken and the list of granted permissions after a user successfully logs into
 * your application.
 * @property accessToken The Access Token that was obtained.
 * @property authenticationToken The Authentication Token that was obtained, if any.
 * @property recentlyGrantedPermissions The permissions that were recently (during the authorize
 * procedure) granted by the user.
 * @property recentlyDeniedPermissions The permissions that were recently (during the authorize
 * procedure) declined by the user.
 */
data class LoginResult @JvmOverloads constructor(
  val accessToken: AccessToken,
  val authenticationToken: AuthenticationToken? = null,
  val recentlyGrantedPermissions: Set<String>,
  val recentlyDeniedPermissions: Set<String>
)
