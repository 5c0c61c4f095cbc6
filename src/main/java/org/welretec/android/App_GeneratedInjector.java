package org.welretec.android;

/**
 * This is an injector for {@link org.welretec.android.App}. This interface is implemented by the
 * generated Hilt app component and is used to inject an instance of
 * {@link org.welretec.android.App} by using the app component.
 */
public interface App_GeneratedInjector {
  /**
   * ApplicationC implements this, so the application component fills App's injected members.
   */
  void injectApp(App App);
}
