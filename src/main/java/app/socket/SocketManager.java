/*
 * Routes incoming socket messages by their class to three listeners that react to connection,
 * login and pulse events. The constructor registers a MessageRouter mapping SocketConnectMessage,
 * Response2 and PluseResMessage to connectReceiver, loginReceiver and pulseReceiver, and
 * receivers() hands that list out. A successful connect sends a LoginMessage over sessionHost. The
 * login reply stores the cipher key on success or closes SocketClient's connection on failure. In
 * both cases it installs a LocationMessage as the session packet and restarts the session. Pulse
 * replies update the session's missedBeats counter, and config callbacks fire only when a listener
 * is set.
 */
package app.socket;

import com.ralneria.PluseResMessage;
import com.ralneria.SocketConfig;
import com.ralneria.SocketConnectMessage;

import app.core.SocketClient;
import app.core.listener.MessageListener;
import app.core.listener.ReceiverProvider;
import app.core.listener.ReceiverSource;
import app.core.listener.SocketEventListener;
import net.ixvatra.BaseMessage;
import net.ixvatra.LocationMessage;
import net.ixvatra.LoginMessage;
import net.ixvatra.Response2;
import app.core.session.WatchdogSession;
import app.socket.connection.SessionConfig.ConnectionMode;
import app.socket.connection.base.Connection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SocketManager  implements ReceiverProvider {
    public Connection sessionHost;
    public SocketConfig config;
    /**
     * CopyOnWriteArrayList lets receivers() hand out the list while others iterate it without
     * locking; the constructor seeds it with one MessageRouter.
     */
    public List<ReceiverSource> listeners = new CopyOnWriteArrayList<>();

    public MessageListener<SocketConnectMessage> connectReceiver = new MessageListener<SocketConnectMessage>() {
        @Override
        public void onMessageReceived(SocketConnectMessage object) {
            SocketEventListener listener = null;

            if (null != config) {
                listener = config.getSocketEventListener();
            }

            // Any action string other than the three listed matches no case and does nothing.
            switch (object.getAction()) {
                case "action_connection_success": {
                    if (null != listener) {
                        listener.onSocketConnected();
                    }
                    // The login goes out on sessionHost right after the connected callback fires,
                    // with every credential taken from config.
                    LoginMessage message = new LoginMessage(config.getAppId(), config.getUserId(), config.getToken(), config.getAppKey());
                    sessionHost.send(message);
                    break;
                }

                case "action_connection_failed": {
                    if (null != listener) {
                        listener.onSocketConnectionFailed(object.getException());
                    }
                    break;
                }

                // Last case, so it needs no break.
                case "action_disconnection":
                    if (null != listener) {
                        listener.onSocketDisConnected(object.getException());
                    }
            }
        }
    };


    public MessageListener<Response2> loginReceiver = new MessageListener<Response2>() {
        @Override
        public void onMessageReceived(Response2 response) {
            // Only code 0 counts as success.
            boolean loginResult = response.code == 0;
            if (loginResult) {
                // The key is stored in the static BaseMessage.cipherKey, a single value shared by
                // all of BaseMessage rather than held per connection.
                BaseMessage.cipherKey = response.encryptKey;

                if (null != config && null != config.getSocketEventListener()) {
                    config.getSocketEventListener().onLoginSuccess(config.getToken());
                }
            } else {
                // On failure, the connection held in SocketClient is closed, not sessionHost. Only
                // codes 2 and 5 notify the listener. Any other nonzero code only closes the
                // connection.
                Connection connection = SocketClient.INSTANCE.getConnection();
                if (null != connection) {
                    connection.close();
                }

                if (null != config && null != config.getSocketEventListener()) {
                    if (response.code == 2) {
                        config.getSocketEventListener().onTokenIncorrect();
                    } else if (response.code == 5) {
                        config.getSocketEventListener().onTokenInvalid();
                    }
                }
            }

            // Both the success and the failure branch reach this point. The outgoing packet is
            // swapped to a LocationMessage while holding the session's monitor, the same lock
            // pulseReceiver takes.
            WatchdogSession session = sessionHost.getSession();
            LocationMessage locationMessage = new LocationMessage(config.getAppId(), config.getUserId(), config.getAppKey());
            synchronized (session) {
                session.packet = locationMessage;
            }
            // restart the session with the new packet
            WatchdogSession restartedSession = sessionHost.getSession();
            // Stop and start share one synchronized block, so no other holder of the session's
            // lock can see the session between the two calls.
            synchronized (restartedSession) {
                restartedSession.stop();
                restartedSession.start();
                // The feed task is restarted only in non-SIMPLEX modes, and only when it is already
                // active.
                if (restartedSession.mode != ConnectionMode.SIMPLEX && restartedSession.task.isActive()) {
                    restartedSession.task.restart();
                }
            }
        }
    };



    public MessageListener<PluseResMessage> pulseReceiver = new MessageListener<PluseResMessage>() {
        @Override
        public void onMessageReceived(PluseResMessage message) {
            WatchdogSession session = sessionHost.getSession();
            synchronized (session) {
                // Each pulse reply overwrites the counter under the session's monitor, whatever
                // value it held before.
                session.missedBeats.set(-1);
            }
        }
    };


    public SocketManager(Connection connection, SocketConfig config) {
        sessionHost = connection;
        this.config = config;
        // The router's map reads the three receiver fields, which are already set because field
        // initializers run before this constructor body.
        listeners.add(new MessageRouter());
    }

    @Override
    public List<ReceiverSource> receivers() {
        return listeners;
    }

    /**
     * An inner class, so its map holds the enclosing manager's own receiver instances.
     */
    public class MessageRouter implements ReceiverSource {
        public Map<Class<?>, MessageListener> receivers = new HashMap<>();
        public MessageRouter() {
            receivers.put(SocketConnectMessage.class, connectReceiver);
            receivers.put(Response2.class, loginReceiver);
            receivers.put(PluseResMessage.class, pulseReceiver);
        }

        @Override
        public MessageListener optReceiver(Class type) {
            // Lookup is by exact class, so a subclass of a registered message type, or any
            // unregistered type, gets null.
            return receivers.get(type);
        }

        @Override
        public boolean valid() {
            // No state can flip this, so the router stays valid for the manager's whole life.
            return true;
        }
    }
}
