/* Stand-in for the RongCloud IM SDK's annotation marking a message type as one that may be destroyed after reading (io.rong.imlib; IM SDK, not served here). The stand-in has no burn-after-reading mode, so it only marks the type. */
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DestructionTag {
}
