/*
 * Defines a Binder interface that answers device detail queries and a support check, plus
 * stub-side helpers that turn an IBinder into a usable instance. asInterface returns the local
 * object when the binder lives in the same process, and otherwise wraps it in ServiceProxy.
 * ServiceProxy marshals each call into Parcels: it writes an interface token, sends a fixed
 * transaction code, then either reads the reply or delegates to a static default implementation
 * when the call was not handled. The descriptor and token strings are produced at runtime by a
 * hex-pair XOR decoder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceInfoService extends IInterface {

    String getSerialNumber() throws RemoteException;

    String getModelName() throws RemoteException;

    String getVersionName() throws RemoteException;

    boolean isSupported() throws RemoteException;

    /**
     * Abstract Binder base that service implementations extend. It also hosts the static
     * conversion and default-implementation helpers used by callers.
     */
    abstract class ServiceStub extends Binder implements DeviceInfoService {
        private static final String descriptor = decodeString("", 67);

        /**
         * Turns each pair of characters into one byte, using each character's position in the
         * lookup string as a nibble (first high, second low). The first byte is XORed with a fixed
         * constant. Every later byte is XORed with the previous decoded byte and a mask derived
         * from key, so the bytes must be decoded in order. Any exception prints its stack trace
         * and returns an empty string instead of propagating.
         */
        private static String decodeString(String str, int key) {
            try {
                int length = str.length() / 2;
                char[] chars = str.toCharArray();
                byte[] bytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    int pos = i * 2;
                    int high = "".indexOf(chars[pos]) << 4;
                    bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                }
                byte mask = (byte) (key ^ 0x43);
                bytes[0] ^= 0x60;
                byte previous = bytes[0];
                for (int i = 1; i < length; i++) {
                    bytes[i] = (byte) (previous ^ bytes[i] ^ mask);
                    previous = bytes[i];
                }
                return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * A null binder gives null. If queryLocalInterface returns an object of this interface
         * type, the caller shares the process and gets it directly without marshalling. Otherwise
         * each call creates a new proxy around the binder.
         */
        public static DeviceInfoService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            Object queryLocalInterface = iBinder.queryLocalInterface(decodeString("", 36));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof DeviceInfoService)) {
                return new ServiceProxy(iBinder);
            }
            return (DeviceInfoService) queryLocalInterface;
        }

        /**
         * Fallback the proxy uses when a transaction reports it was not handled. It returns
         * whatever defaultImpl currently holds, possibly null.
         */
        public static DeviceInfoService getDefaultImpl() {
            return ServiceProxy.defaultImpl;
        }

        private static class ServiceProxy implements DeviceInfoService {
            /**
             * Shared by every proxy instance and consulted only after transact returns false.
             */
            public static DeviceInfoService defaultImpl;
            private IBinder remote;

            ServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            /**
             * Same pair-to-byte decoding as decodeString, but with its own first-byte constant and
             * mask base, so results from the two decoders differ for the same input.
             */
            private static String decodeToken(String str, int key) {
                try {
                    int length = str.length() / 2;
                    char[] chars = str.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int pos = i * 2;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    byte mask = (byte) (key ^ 0x6f);
                    bytes[0] ^= 0x3c;
                    byte previous = bytes[0];
                    for (int i = 1; i < length; i++) {
                        bytes[i] = (byte) (previous ^ bytes[i] ^ mask);
                        previous = bytes[i];
                    }
                    return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getSerialNumber() throws RemoteException {
                // Both parcels come from the platform pool and are recycled in finally, even when
                // the call throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must match the descriptor the receiving side checks. Code 4
                    // selects this method and must agree with the receiver's dispatch.
                    data.writeInterfaceToken(decodeToken("", 65));
                    // A false result from transact means the call was not handled. Only then, and
                    // only if a default implementation is set, does that implementation answer
                    // instead of the reply.
                    if (!this.remote.transact(4, data, reply, 0) && ServiceStub.getDefaultImpl() != null) {
                        return ServiceStub.getDefaultImpl().getSerialNumber();
                    }
                    // Rethrows any exception the remote side wrote into the reply before the
                    // result is read. Reads must follow the order in which the reply was written.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getModelName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeToken("", 3));
                    // Code 5, with the same token, fallback and reply handling as getSerialNumber.
                    if (!this.remote.transact(5, data, reply, 0) && ServiceStub.getDefaultImpl() != null) {
                        return ServiceStub.getDefaultImpl().getModelName();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getVersionName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeToken("", 20));
                    // Code 3, with the same call pattern as the other string getters.
                    if (!this.remote.transact(3, data, reply, 0) && ServiceStub.getDefaultImpl() != null) {
                        return ServiceStub.getDefaultImpl().getVersionName();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isSupported() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean supported = false;
                try {
                    data.writeInterfaceToken(decodeToken("", 10));
                    // Code 1. The fallback delegates before any reply data is read.
                    if (!this.remote.transact(1, data, reply, 0) && ServiceStub.getDefaultImpl() != null) {
                        return ServiceStub.getDefaultImpl().isSupported();
                    }
                    reply.readException();
                    // The boolean arrives as an int: any nonzero value means true and 0 means
                    // false.
                    if (reply.readInt() != 0) {
                        supported = true;
                    }
                    return supported;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }
}
