/* Stand-in for RongCloud IMKit's screen routes (io.rong.imkit.utils; IM SDK, not served here): the app registers its own chat activity, and opening a conversation starts it with the extras "targetId", "ConversationType" (the type's name) and "title". With none registered there is no chat screen to open. */
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.rong.imlib.model.Conversation;

import java.util.EnumMap;
import java.util.Map;

public class RouteUtils {

    public enum RongActivityType {
        ConversationActivity
    }

    private static final Map<RongActivityType, Class<? extends Activity>> ROUTES = new EnumMap<>(RongActivityType.class);

    public static synchronized void registerActivity(RongActivityType type, Class<? extends Activity> activity) {
        ROUTES.put(type, activity);
    }

    public static synchronized Class<? extends Activity> getActivity(RongActivityType type) {
        return ROUTES.get(type);
    }

    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId,
                                                   String title) {
        Class<? extends Activity> activity = getActivity(RongActivityType.ConversationActivity);
        if (context == null || activity == null || type == null || targetId == null) return;
        Intent intent = new Intent(context, activity)
                .putExtra("targetId", targetId)
                .putExtra("ConversationType", type.name())
                .putExtra("title", title);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
