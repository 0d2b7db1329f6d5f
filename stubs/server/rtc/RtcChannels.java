/*
 * Stand-in for the RTC service's channel servers, which can't be had here: who is in which channel.
 * The engine stand-in (io.agora.rtc2.RtcEngine) joins its user here and hears the other members
 * join and leave; the API stand-in (server.api.ApiState) puts the host side of a call record into
 * the call's channel while it runs and takes it out when the call ends.
 */
package server.rtc;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RtcChannels {

    /** One member's view of its channel; a side with no engine here (the host) has none. */
    public interface Member {
        void joined(int uid);

        void left(int uid);
    }

    /** channel name -> uid -> that member's listener (null for a side with no engine here). */
    private static final Map<String, Map<Integer, Member>> channels = new LinkedHashMap<>();

    private RtcChannels() {
    }

    /** uid joins cname and hears later arrivals and departures; returns the uids already there. */
    public static List<Integer> join(String cname, int uid, Member member) {
        List<Member> others = new ArrayList<>();
        List<Integer> present = new ArrayList<>();
        synchronized (RtcChannels.class) {
            Map<Integer, Member> members = channels.get(cname);
            if (members == null) channels.put(cname, members = new LinkedHashMap<>());
            boolean known = members.containsKey(uid);
            for (Map.Entry<Integer, Member> e : members.entrySet()) {
                if (e.getKey() == uid) continue;
                present.add(e.getKey());
                if (!known && e.getValue() != null) others.add(e.getValue());
            }
            members.put(uid, member);
        }
        for (Member m : others) m.joined(uid);
        return present;
    }

    /** The API stand-in's side of a call (the host, with no engine here) joins; uid is its numeric id. */
    public static void join(String cname, String uid) {
        join(cname, Integer.parseInt(uid), null);
    }

    /** uid leaves cname; the others hear it. Leaving a channel one isn't in does nothing. */
    public static void leave(String cname, int uid) {
        List<Member> others = new ArrayList<>();
        synchronized (RtcChannels.class) {
            Map<Integer, Member> members = channels.get(cname);
            if (members == null || !members.containsKey(uid)) return;
            members.remove(uid);
            for (Member m : members.values()) if (m != null) others.add(m);
            if (members.isEmpty()) channels.remove(cname);
        }
        for (Member m : others) m.left(uid);
    }

    public static void leave(String cname, String uid) {
        leave(cname, Integer.parseInt(uid));
    }
}
