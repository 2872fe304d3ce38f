// Stand-in for Firebase In-App Messaging (firebase-inappmessaging-display), which is not served here.
// No campaign reaches this device, so no message is displayed and no click is reported.
package com.google.firebase.inappmessaging.model;

public abstract class InAppMessage {
}
