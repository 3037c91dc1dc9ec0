/*
 * Static wrappers around the platform credential-provider classes. They build get-credential
 * options, requests, responses, actions and entries, and add them to builders. Each method makes a
 * single constructor or builder call, so a caller assembles a response by creating a builder,
 * adding entries and actions to it, and then building it. Three of the methods have empty bodies.
 */
package unnamed;

import android.app.slice.Slice;
import android.os.Bundle;
import android.service.credentials.Action;
import android.service.credentials.BeginGetCredentialOption;
import android.service.credentials.BeginGetCredentialRequest;
import android.service.credentials.BeginGetCredentialResponse;
import android.service.credentials.CallingAppInfo;
import android.service.credentials.CredentialEntry;
import android.service.credentials.RemoteEntry;

public abstract class CredentialHelper {

    public static void noOpFirst() {
    }

    public static void addAuthenticationAction(BeginGetCredentialResponse.Builder builder, Action authenticationAction) {
        builder.addAuthenticationAction(authenticationAction);
    }

    public static void noOpSecond() {
    }

    public static Action createAction(Slice slice) {
        return new Action(slice);
    }

    public static BeginGetCredentialOption createOption(String id, String type) {
        // Uses Bundle.EMPTY as the option's data; createOptionWithData takes a caller-supplied
        // bundle instead.
        Bundle bundle = Bundle.EMPTY;
        return new BeginGetCredentialOption(id, type, bundle);
    }

    public static BeginGetCredentialOption createOptionWithData(
            String id, String type, Bundle bundle) {
        return new BeginGetCredentialOption(id, type, bundle);
    }

    public static BeginGetCredentialRequest.Builder newRequestBuilder() {
        return new BeginGetCredentialRequest.Builder();
    }

    public static BeginGetCredentialResponse.Builder newResponseBuilder() {
        return new BeginGetCredentialResponse.Builder();
    }

    public static CredentialEntry createCredentialEntry(BeginGetCredentialOption option, Slice slice) {
        return new CredentialEntry(option, slice);
    }

    public static void noOpThird() {
    }

    public static void setCallingAppInfo(BeginGetCredentialRequest.Builder builder, CallingAppInfo callingAppInfo) {
        builder.setCallingAppInfo(callingAppInfo);
    }

    public static void addAction(BeginGetCredentialResponse.Builder builder, Action action) {
        builder.addAction(action);
    }

    public static void addCredentialEntry(BeginGetCredentialResponse.Builder builder, CredentialEntry entry) {
        builder.addCredentialEntry(entry);
    }

    /**
     * Sets the one remote entry on the builder, whereas addCredentialEntry and addAction add to
     * lists.
     */
    public static void setRemoteCredentialEntry(BeginGetCredentialResponse.Builder builder, RemoteEntry entry) {
        builder.setRemoteCredentialEntry(entry);
    }
}
