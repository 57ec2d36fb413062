/*
 * Exposes a connection's input and output streams and a way to close it.
 */
package jp.gr.java_conf.neko_daisuki.fsyscall.slave;

import java.io.InputStream;
import java.io.OutputStream;

public interface SocketCore {

    InputStream getInputStream();

    OutputStream getOutputStream();

    void close();

}
