package at.jku.isse.designspace.core.foundation;

/**
 * An indenting trace of workspace and gRPC activity on standard output. Each beginPrint opens a
 * level that the matching endPrint closes.
 */
public class Printer {

    private static int indent = 0;

    public static synchronized void beginPrint(Object subject) {
        beginPrint(subject, null);
    }

    public static synchronized void beginPrint(Object subject, Object message) {
        print(subject, "BEGIN " + getPrettyClassMethodName(getCallerMethod()) + (message == null ? "" : " " + message));
        indent++;
    }

    public static synchronized void endPrint() {
        if (indent > 0)
            indent--;
        print(null, "END");
    }

    public static synchronized void print(Object message) {
        print(null, message);
    }

    public static synchronized void print(Object subject, Object message) {
        System.out.println("  ".repeat(indent) + (subject == null ? "" : subject + " ") + message);
    }

    /**
     * The first method on the stack outside Printer and outside the constructors and initialisers of
     * exceptions, which is the method that asked for the print or threw.
     */
    public static StackTraceElement getCallerMethod() {
        for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
            String className = frame.getClassName();
            if (className.equals(Thread.class.getName()) || className.equals(Printer.class.getName()))
                continue;
            if (frame.getMethodName().equals("<init>") && className.endsWith("Exception"))
                continue;
            return frame;
        }
        return null;
    }

    /**
     * For example "Workspace::commitChanges".
     */
    public static String getPrettyClassMethodName(StackTraceElement frame) {
        if (frame == null)
            return "?";
        String className = frame.getClassName();
        return className.substring(className.lastIndexOf('.') + 1) + "::" + frame.getMethodName();
    }
}
