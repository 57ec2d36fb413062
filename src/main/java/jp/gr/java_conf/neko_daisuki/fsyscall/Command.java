/*
 * Maps each protocol command, a call or its matching return, to and from an integer code that is
 * its numeric form. Two static hash maps hold the two directions, and fromInteger and toInteger
 * only look up in them. Both maps are built once when the class loads. Codes run without gaps from
 * 42 to 99, each call on an even code and its return on the next odd one. The numbers are set by
 * hand and not from declaration order, so socket and connect sit at 96 to 99 while the commands
 * declared after them take 76 to 95.
 */
package jp.gr.java_conf.neko_daisuki.fsyscall;

import java.util.HashMap;
import java.util.Map;

/**
 * Constants come in call/return pairs, but declaration order, and so ordinal(), does not give the
 * code: CALL_WRITEV has ordinal 38, and 38 plus 42 would be 80, yet its code is 76.
 */
public enum Command {
    CALL_EXIT, RET_EXIT,
    CALL_READ, RET_READ,
    CALL_WRITE, RET_WRITE,
    CALL_OPEN, RET_OPEN,
    CALL_CLOSE, RET_CLOSE,
    CALL_LINK, RET_LINK,
    CALL_GETPID, RET_GETPID,
    CALL_GETUID, RET_GETUID,
    CALL_GETEUID, RET_GETEUID,
    CALL_ACCESS, RET_ACCESS,
    CALL_DUP, RET_DUP,
    CALL_GETEGID, RET_GETEGID,
    CALL_GETGID, RET_GETGID,
    CALL_IOCTL, RET_IOCTL,
    CALL_READLINK, RET_READLINK,
    CALL_FCNTL, RET_FCNTL,
    CALL_SELECT, RET_SELECT,
    CALL_SOCKET, RET_SOCKET,
    CALL_CONNECT, RET_CONNECT,
    CALL_WRITEV, RET_WRITEV,
    CALL_STAT, RET_STAT,
    CALL_FSTAT, RET_FSTAT,
    CALL_LSTAT, RET_LSTAT,
    CALL_GETDIRENTRIES, RET_GETDIRENTRIES,
    CALL_ISSETUGID, RET_ISSETUGID,
    CALL_FSTATFS, RET_FSTATFS,
    CALL_PREAD, RET_PREAD,
    CALL_MMAP, RET_MMAP,
    CALL_LSEEK, RET_LSEEK,
    ;

    /**
     * Code to command, read by fromInteger and written only in the static initializer.
     */
    private static Map<Integer, Command> mNumber2Command;
    /**
     * Command to code, read by toInteger; it has to hold every constant so that unboxing its
     * result never meets null.
     */
    private static Map<Command, Integer> mCommand2Number;

    static {
        // Both tables list the same 58 entries, and a new constant needs a matching entry in each
        // with the same code, or the two lookups disagree.
        mNumber2Command = new HashMap<>();
        mNumber2Command.put(42, CALL_EXIT);
        mNumber2Command.put(43, RET_EXIT);
        mNumber2Command.put(44, CALL_READ);
        mNumber2Command.put(45, RET_READ);
        mNumber2Command.put(46, CALL_WRITE);
        mNumber2Command.put(47, RET_WRITE);
        mNumber2Command.put(48, CALL_OPEN);
        mNumber2Command.put(49, RET_OPEN);
        mNumber2Command.put(50, CALL_CLOSE);
        mNumber2Command.put(51, RET_CLOSE);
        mNumber2Command.put(52, CALL_LINK);
        mNumber2Command.put(53, RET_LINK);
        mNumber2Command.put(54, CALL_GETPID);
        mNumber2Command.put(55, RET_GETPID);
        mNumber2Command.put(56, CALL_GETUID);
        mNumber2Command.put(57, RET_GETUID);
        mNumber2Command.put(58, CALL_GETEUID);
        mNumber2Command.put(59, RET_GETEUID);
        mNumber2Command.put(60, CALL_ACCESS);
        mNumber2Command.put(61, RET_ACCESS);
        mNumber2Command.put(62, CALL_DUP);
        mNumber2Command.put(63, RET_DUP);
        mNumber2Command.put(64, CALL_GETEGID);
        mNumber2Command.put(65, RET_GETEGID);
        mNumber2Command.put(66, CALL_GETGID);
        mNumber2Command.put(67, RET_GETGID);
        mNumber2Command.put(68, CALL_IOCTL);
        mNumber2Command.put(69, RET_IOCTL);
        mNumber2Command.put(70, CALL_READLINK);
        mNumber2Command.put(71, RET_READLINK);
        mNumber2Command.put(72, CALL_FCNTL);
        mNumber2Command.put(73, RET_FCNTL);
        mNumber2Command.put(74, CALL_SELECT);
        mNumber2Command.put(75, RET_SELECT);
        // Socket and connect take 96 to 99 even though they are declared before writev, which
        // keeps 76 to 95.
        mNumber2Command.put(96, CALL_SOCKET);
        mNumber2Command.put(97, RET_SOCKET);
        mNumber2Command.put(98, CALL_CONNECT);
        mNumber2Command.put(99, RET_CONNECT);
        mNumber2Command.put(76, CALL_WRITEV);
        mNumber2Command.put(77, RET_WRITEV);
        mNumber2Command.put(78, CALL_STAT);
        mNumber2Command.put(79, RET_STAT);
        mNumber2Command.put(80, CALL_FSTAT);
        mNumber2Command.put(81, RET_FSTAT);
        mNumber2Command.put(82, CALL_LSTAT);
        mNumber2Command.put(83, RET_LSTAT);
        mNumber2Command.put(84, CALL_GETDIRENTRIES);
        mNumber2Command.put(85, RET_GETDIRENTRIES);
        mNumber2Command.put(86, CALL_ISSETUGID);
        mNumber2Command.put(87, RET_ISSETUGID);
        mNumber2Command.put(88, CALL_FSTATFS);
        mNumber2Command.put(89, RET_FSTATFS);
        mNumber2Command.put(90, CALL_PREAD);
        mNumber2Command.put(91, RET_PREAD);
        mNumber2Command.put(92, CALL_MMAP);
        mNumber2Command.put(93, RET_MMAP);
        mNumber2Command.put(94, CALL_LSEEK);
        mNumber2Command.put(95, RET_LSEEK);

        // Each entry is the inverse of one above, for example RET_READ to 45 here and 45 to
        // RET_READ there.
        mCommand2Number = new HashMap<>();
        mCommand2Number.put(CALL_EXIT, 42);
        mCommand2Number.put(RET_EXIT, 43);
        mCommand2Number.put(CALL_READ, 44);
        mCommand2Number.put(RET_READ, 45);
        mCommand2Number.put(CALL_WRITE, 46);
        mCommand2Number.put(RET_WRITE, 47);
        mCommand2Number.put(CALL_OPEN, 48);
        mCommand2Number.put(RET_OPEN, 49);
        mCommand2Number.put(CALL_CLOSE, 50);
        mCommand2Number.put(RET_CLOSE, 51);
        mCommand2Number.put(CALL_LINK, 52);
        mCommand2Number.put(RET_LINK, 53);
        mCommand2Number.put(CALL_GETPID, 54);
        mCommand2Number.put(RET_GETPID, 55);
        mCommand2Number.put(CALL_GETUID, 56);
        mCommand2Number.put(RET_GETUID, 57);
        mCommand2Number.put(CALL_GETEUID, 58);
        mCommand2Number.put(RET_GETEUID, 59);
        mCommand2Number.put(CALL_ACCESS, 60);
        mCommand2Number.put(RET_ACCESS, 61);
        mCommand2Number.put(CALL_DUP, 62);
        mCommand2Number.put(RET_DUP, 63);
        mCommand2Number.put(CALL_GETEGID, 64);
        mCommand2Number.put(RET_GETEGID, 65);
        mCommand2Number.put(CALL_GETGID, 66);
        mCommand2Number.put(RET_GETGID, 67);
        mCommand2Number.put(CALL_IOCTL, 68);
        mCommand2Number.put(RET_IOCTL, 69);
        mCommand2Number.put(CALL_READLINK, 70);
        mCommand2Number.put(RET_READLINK, 71);
        mCommand2Number.put(CALL_FCNTL, 72);
        mCommand2Number.put(RET_FCNTL, 73);
        mCommand2Number.put(CALL_SELECT, 74);
        mCommand2Number.put(RET_SELECT, 75);
        mCommand2Number.put(CALL_SOCKET, 96);
        mCommand2Number.put(RET_SOCKET, 97);
        mCommand2Number.put(CALL_CONNECT, 98);
        mCommand2Number.put(RET_CONNECT, 99);
        mCommand2Number.put(CALL_WRITEV, 76);
        mCommand2Number.put(RET_WRITEV, 77);
        mCommand2Number.put(CALL_STAT, 78);
        mCommand2Number.put(RET_STAT, 79);
        mCommand2Number.put(CALL_FSTAT, 80);
        mCommand2Number.put(RET_FSTAT, 81);
        mCommand2Number.put(CALL_LSTAT, 82);
        mCommand2Number.put(RET_LSTAT, 83);
        mCommand2Number.put(CALL_GETDIRENTRIES, 84);
        mCommand2Number.put(RET_GETDIRENTRIES, 85);
        mCommand2Number.put(CALL_ISSETUGID, 86);
        mCommand2Number.put(RET_ISSETUGID, 87);
        mCommand2Number.put(CALL_FSTATFS, 88);
        mCommand2Number.put(RET_FSTATFS, 89);
        mCommand2Number.put(CALL_PREAD, 90);
        mCommand2Number.put(RET_PREAD, 91);
        mCommand2Number.put(CALL_MMAP, 92);
        mCommand2Number.put(RET_MMAP, 93);
        mCommand2Number.put(CALL_LSEEK, 94);
        mCommand2Number.put(RET_LSEEK, 95);
    }

    /**
     * Any code outside 42 to 99 gives null, as HashMap.get does for an absent key, so callers need
     * to handle null.
     */
    public static Command fromInteger(int i) {
        return mNumber2Command.get(i);
    }

    public int toInteger() {

        // The Integer from the map is unboxed to int; this works for every current constant
        // because each one is in mCommand2Number, but a constant added without an entry would
        // throw NullPointerException here.
        return mCommand2Number.get(this);
    }

}
