/* Stand-in for RongCloud IMKit's user data provider types (io.rong.imkit.userinfo; IM SDK, not served here). */
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

public class UserDataProvider {

    /** Asked for a user the cache doesn't hold; may answer null. */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
