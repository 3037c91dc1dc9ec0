/*
 * Listener-set event that hands a saved SimpleBasePlayer state to one Player.Listener, with
 * eventType choosing which static method of SimpleBasePlayer receives the state and the listener.
 * ListenerSet calls invoke with a registered listener as the argument.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

public final class PlayerStateEvent implements ListenerSet.Event {
    /**
     * Values 0 to 23 each select their own branch, so 5 calls f0; any other value, including 24 or
     * a negative one, takes the default branch that calls Q.
     */
    public final int eventType;
    public final SimpleBasePlayer.State state;

    /**
     * The constructor takes the state first and the type second, the reverse of the field order.
     */
    public PlayerStateEvent(SimpleBasePlayer.State state, int i) {
        this.eventType = i;
        this.state = state;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The listener arrives as Object and every branch casts it to Player.Listener, so the set
        // must hold only Player.Listener instances or the cast throws ClassCastException.
        switch (this.eventType) {
            case 0:
                SimpleBasePlayer.L(this.state, (Player.Listener) obj);
                return;
            case 1:
                SimpleBasePlayer.G(this.state, (Player.Listener) obj);
                return;
            case 2:
                SimpleBasePlayer.j(this.state, (Player.Listener) obj);
                return;
            case 3:
                SimpleBasePlayer.b(this.state, (Player.Listener) obj);
                return;
            case 4:
                SimpleBasePlayer.V(this.state, (Player.Listener) obj);
                return;
            case 5:
                SimpleBasePlayer.f0(this.state, (Player.Listener) obj);
                return;
            case 6:
                SimpleBasePlayer.R(this.state, (Player.Listener) obj);
                return;
            case 7:
                SimpleBasePlayer.v(this.state, (Player.Listener) obj);
                return;
            case 8:
                SimpleBasePlayer.X(this.state, (Player.Listener) obj);
                return;
            case 9:
                SimpleBasePlayer.i(this.state, (Player.Listener) obj);
                return;
            case 10:
                SimpleBasePlayer.Y(this.state, (Player.Listener) obj);
                return;
            case 11:
                SimpleBasePlayer.T(this.state, (Player.Listener) obj);
                return;
            case 12:
                SimpleBasePlayer.g0(this.state, (Player.Listener) obj);
                return;
            case 13:
                SimpleBasePlayer.e(this.state, (Player.Listener) obj);
                return;
            case 14:
                SimpleBasePlayer.x(this.state, (Player.Listener) obj);
                return;
            case 15:
                SimpleBasePlayer.k0(this.state, (Player.Listener) obj);
                return;
            case 16:
                SimpleBasePlayer.D(this.state, (Player.Listener) obj);
                return;
            case 17:
                SimpleBasePlayer.C(this.state, (Player.Listener) obj);
                return;
            case 18:
                SimpleBasePlayer.e0(this.state, (Player.Listener) obj);
                return;
            case 19:
                SimpleBasePlayer.h0(this.state, (Player.Listener) obj);
                return;
            case 20:
                SimpleBasePlayer.S(this.state, (Player.Listener) obj);
                return;
            case 21:
                SimpleBasePlayer.h(this.state, (Player.Listener) obj);
                return;
            case 22:
                SimpleBasePlayer.k(this.state, (Player.Listener) obj);
                return;
            case 23:
                SimpleBasePlayer.q(this.state, (Player.Listener) obj);
                return;
            default:
                SimpleBasePlayer.Q(this.state, (Player.Listener) obj);
                return;
        }
    }
}
