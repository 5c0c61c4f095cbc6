// Stand-in for com.facebook.GraphRequest (facebook-core, kept out of the build: it needs Facebook's servers). Plain
// stand-in: the "me" request answers on the main thread with "id", "name" and "email" taken from the login result
// intent (see CallbackManager); absent extras are left out. The requested fields are not looked at.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    @NonNull
    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        JSONObject me = new JSONObject();
        try {
            me.putOpt("id", accessToken.getUserId());
            me.putOpt("name", accessToken.extras.getString(CallbackManager.EXTRA_NAME));
            me.putOpt("email", accessToken.extras.getString(CallbackManager.EXTRA_EMAIL));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(me, new GraphResponse(me)));
    }
}
