/* Stand-in for DoKit (an in-app debugging panel, not added to this build): the builder the app calls, which builds nothing. */
package com.didichuxing.doraemonkit;

import android.app.Application;

public class DoKit {

    public static class Builder {

        public Builder(Application application) {
        }

        public void build() {
        }
    }
}
