// Stand-in for Firebase In-App Messaging (firebase-inappmessaging-display), which is not served here.
// No campaign reaches this device, so no message is displayed and no click is reported.
package com.google.firebase.inappmessaging.model;

public class Action {

    private final String actionUrl;

    public Action(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }
}
