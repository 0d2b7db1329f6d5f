/*
 * Stand-in for the RongCloud IM SDK's message-type annotation (io.rong.imlib; IM SDK, not served here).
 * value is the type's name on the wire; flag says what the local store does with a message of the type:
 * ISPERSISTED keeps it in its conversation, ISCOUNTED also counts it as unread (and so keeps it). A type
 * with no flag (NONE) is only handed to the receive listeners.
 */
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int NONE = 0;
    int ISPERSISTED = 1;
    int ISCOUNTED = 2;

    String value();

    int flag() default NONE;
}
