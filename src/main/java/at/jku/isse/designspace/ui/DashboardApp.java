/*
 * Runs the dashboard as a JavaFX application and exposes it to other threads through static
 * fields. start loads the icons and the dashboard layout, and loadFXML stores the layout's
 * controller in dashboardController before the stage is shown, so the shown handler can pass the
 * host services to it. refresh is meant for non-UI threads: it waits until setIsVisible(true) has
 * been called and then calls the controller. launchIfDisplay starts the whole application on a
 * separate thread only when a display looks available.
 */
package at.jku.isse.designspace.ui;

import at.jku.isse.designspace.ui.dashboard.DashboardController;

import java.io.IOException;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.stage.Stage;

public class DashboardApp extends Application {

    private static Scene scene;
    /**
     * Volatile because refresh polls this flag from a thread other than the one that calls
     * setIsVisible, so the change must become visible to the loop.
     */
    public static volatile boolean visible = false;
    /**
     * Written by loadFXML on the JavaFX thread and read by refresh on whatever thread calls it,
     * hence volatile; it stays null until start has loaded the layout.
     */
    public static volatile DashboardController dashboardController;

    public static Image icon16;
    public static Image icon32;
    public static Image logoImage;

    public static boolean isVisible() {
        return visible;
    }

    public static void setIsVisible(boolean b) {
        visible = b;
    }

    @Override
    public void start(Stage stage) throws IOException {
        // getResource returns null for a missing image, so start fails with an exception before
        // the stage appears.
        icon16 = new Image(DashboardApp.class.getResource("/dashboard/icon16.png").toExternalForm());
        icon32 = new Image(DashboardApp.class.getResource("/dashboard/icon32.png").toExternalForm());
        logoImage = new Image(DashboardApp.class.getResource("/dashboard/logo.png").toExternalForm());

        scene = new Scene(loadFXML("dashboard"), 1500, 1000);
        // The handler runs after stage.show(), when dashboardController has already been set by
        // loadFXML on the line above.
        stage.setOnShown(event -> dashboardController.initialize(this.getHostServices()));
        stage.setScene(scene);
        stage.getIcons().add(icon16);
        stage.getIcons().add(icon32);
        stage.setTitle("DesignSpace - Dashboard");
        stage.show();
    }

    private static Parent loadFXML(String fxml) throws IOException {
        FXMLLoader fxmlLoader = new FXMLLoader(DashboardApp.class.getResource("/dashboard/" + fxml + ".fxml"));
        Parent p = fxmlLoader.load();
        dashboardController = fxmlLoader.getController();
        return p;
    }

    public static void refresh() {
        try {
            while (!visible) Thread.sleep(100);
            // Once visible turns true it still waits another 500 ms, so the shortest delay before
            // the controller is called is half a second.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            // An interrupt ends the wait with an unchecked exception, and the controller refresh
            // is then skipped.
            throw new RuntimeException(e);
        }
        dashboardController.refresh();
    }

    /**
     * Starts the dashboard on a thread of its own when a display is present, so that a server
     * without one still runs headless; call it once the model is built (`launch` runs once per
     * JVM). Returns whether it started.
     */
    public static boolean launchIfDisplay() {
        String os = System.getProperty("os.name");
        // Windows and Mac are assumed to always have a display; other systems need DISPLAY or
        // WAYLAND_DISPLAY set. For example, Linux with neither variable gives false and no thread
        // is started.
        boolean display = os.startsWith("Windows") || os.startsWith("Mac") || System.getenv("DISPLAY") != null || System.getenv("WAYLAND_DISPLAY") != null;
        // Application.launch blocks until the application exits, so running it on the "dashboard"
        // thread lets the caller continue.
        if (display) new Thread(() -> launch(DashboardApp.class), "dashboard").start();
        return display;
    }

    public static void main(String[] args) {
        // Launches on the calling main thread and blocks there until the window closes.
        launch();
    }
}
