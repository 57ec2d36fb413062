/*
 * Opens a TCP connection to itself on the loopback address and wraps each end in a NetSocketCore.
 * For every argument it writes one int through the writer end, reads it straight back from the
 * reader end and decodes it with Command.fromInteger. Everything runs on one thread, so the client
 * must connect before accept is called, and each int is read before the next one is written.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import jp.gr.java_conf.neko_daisuki.fsyscall.Command;
import jp.gr.java_conf.neko_daisuki.fsyscall.slave.SocketCore;

/**
 * Carries each argument, a command's name or a plain number, as a 4-byte int from one end of a
 * loopback connection to the other, and prints the number with the command it decodes to.
 */
public class Example {

    /**
     * The caller's part: a SocketCore over a java.net.Socket.
     */
    static class NetSocketCore implements SocketCore {

        private Socket mSocket;
        private InputStream mIn;
        private OutputStream mOut;

        NetSocketCore(Socket socket) throws IOException {
            mSocket = socket;
            mIn = socket.getInputStream();
            mOut = socket.getOutputStream();
        }

        public InputStream getInputStream() {
            return mIn;
        }

        public OutputStream getOutputStream() {
            return mOut;
        }

        /**
         * Closing the socket also closes both streams that the constructor kept.
         */
        public void close() {
            try {
                mSocket.close();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // Port 0 lets the system pick a free port, which is read back through getLocalPort; the
        // backlog of 1 holds the pending connection until accept runs.
        ServerSocket server = new ServerSocket(0, 1, loopback);
        SocketCore writer = new NetSocketCore(new Socket(loopback, server.getLocalPort()));
        SocketCore reader = new NetSocketCore(server.accept());
        server.close();
        DataOutputStream out = new DataOutputStream(writer.getOutputStream());
        DataInputStream in = new DataInputStream(reader.getInputStream());
        for (String arg : args) {
            // The pattern admits only an optional minus sign and digits, so "-7" is parsed as a
            // number and anything else goes to Command.valueOf, which throws for an unknown name;
            // digits beyond int range make parseInt throw.
            boolean isNumber = arg.matches("-?\\d+");
            out.writeInt(isNumber ? Integer.parseInt(arg) : Command.valueOf(arg).toInteger());
            int number = in.readInt();
            Command command = Command.fromInteger(number);
            // fromInteger gives null outside the table, so 41 prints as "41 unknown command".
            String name = command != null ? command.name() : "unknown command";
            System.out.println(number + " " + name);
        }
        writer.close();
        reader.close();
    }
}
