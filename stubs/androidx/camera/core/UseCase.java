// Stand-in for CameraX's UseCase as camera-core 1.0-1.2 had it (Google Maven only): only the nested
// EventCallback type, which later camera-core releases dropped. It takes the place of the served
// camera-core's UseCase, which nothing in the app uses.
package androidx.camera.core;

public abstract class UseCase {

    /**
     * Told when a use case is attached to or detached from a camera.
     */
    public interface EventCallback {
    }
}
