/*
 * Backend replacement (a stand-in for the app's server): starts StubServer once when the test run
 * starts. The pom's surefire configuration names this class as a JUnit listener.
 */
package stubserver;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class ServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        StubServer.start();
    }
}
