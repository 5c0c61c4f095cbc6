/*
 * Declares the hook that injects dependencies into a MyFirebaseMessagingService.
 */
package org.welretec.android.services;

public interface MyFirebaseMessagingService_GeneratedInjector {
  void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);
}
