package at.jku.isse.designspace.ui.console;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.Charset;

import javafx.application.Platform;
import javafx.fxml.FXML;
import javafx.scene.control.TextArea;

/**
 * Controller of the "Console" window. From `init()` on, what the program prints on standard output
 * and standard error is appended to the window as it is printed, and still reaches the original
 * streams.
 */
public class ConsoleController {

    @FXML
    public TextArea consoleTextArea;

    public void init() {
        System.setOut(new PrintStream(new ConsoleOutputStream(System.out), true));
        System.setErr(new PrintStream(new ConsoleOutputStream(System.err), true));
    }

    /**
     * Passes every byte on to the original stream and hands the text collected since the last
     * flush to the text area on the JavaFX thread.
     */
    private class ConsoleOutputStream extends OutputStream {
        private final PrintStream original;
        private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        ConsoleOutputStream(PrintStream original) {
            this.original = original;
        }

        @Override
        public synchronized void write(int b) {
            original.write(b);
            buffer.write(b);
        }

        @Override
        public synchronized void write(byte[] b, int off, int len) {
            original.write(b, off, len);
            buffer.write(b, off, len);
        }

        @Override
        public synchronized void flush() {
            original.flush();
            if (buffer.size() == 0) return;
            String text = buffer.toString(Charset.defaultCharset());
            buffer.reset();
            Platform.runLater(() -> consoleTextArea.appendText(text));
        }
    }
}
