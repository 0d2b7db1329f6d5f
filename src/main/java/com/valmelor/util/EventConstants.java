package com.valmelor.util;

/**
 * EventMessage types shared by several screens.
 */
public class EventConstants {
    /** Posted when the stored VIP state or gold balance has changed. */
    public static final String RefreshVipORBean = "RefreshVipORBean";
}
