package app.maps.delegate;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.maps.delegate.d_2;
import app.maps.delegate.j;

/**
 * Client-side Binder proxy that forwards map view lifecycle calls to a remote delegate. Each
 * method writes its arguments into a request parcel and sends a fixed transaction code. The codes
 * and argument order must match the numbering the remote side expects, or the call reaches the
 * wrong handler.
 */
public final class MapViewDelegateProxy extends f3.a_2 implements d_2 {

    /**
     * 构造方法
     *
     * @param remote 远程服务的IBinder对象
     */
    public MapViewDelegateProxy(IBinder remote) {
        // The interface descriptor must match the remote side's string exactly, or the service
        // rejects the transaction.
        super(remote, "com.google.android.gms.maps.internal.IMapViewDelegate");
    }

    /**
     * 传入回调对象
     *
     * @param listener 回调对象
     * @throws RemoteException RPC invoke
     */
    @Override
    public final void d(j listener) throws RemoteException {
        // 创建请求
        Parcel data = this.D();
        // 写入回调对象
        f3.i_2.b(data, listener);
        // 发起RPC, 操作码为"9"
        this.F(data, 9);
    }

    /**
     * 获取地图视图
     *
     * @throws RemoteException RPC invoke
     */
    @Override
    public final s2.b getView() throws RemoteException {
        // 创建请求
        Parcel data = this.D();
        // 远程调用, 操作码为"8"
        Parcel reply = t(data, 8);
        // 读取返回值
        s2.b obj = s2.b.a_2.D(reply.readStrongBinder());
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return obj;
    }

    /**
     * 创建回调函数
     *
     * @param savedInstanceState 状态数据
     * @throws RemoteException RPC invoke
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) throws RemoteException {
        // 创建请求
        Parcel data = this.D();
        // 写入状态数据
        f3.i_2.a(data, savedInstanceState);
        // 发起RPC, 操作码为"2"
        this.F(data, 2);
    }

    /**
     * 销毁回调函数
     *
     * @throws RemoteException RPC invoke
     */
    @Override
    public final void onDestroy() throws RemoteException {
        // 创建请求
        Parcel data = this.D();
        // 发起RPC, 操作码为"5"
        this.F(data, 5);
    }

    /**
     * 低内存回调函数
     *
     * @throws RemoteException RPC invoke
     */
    @Override
    public final void onLowMemory() throws RemoteException {
        // 创建请求
        Parcel data = this.D();
        // 发起RPC, 操作码为"6"
        this.F(data, 6);
    }

    /**
     * 暂停回调函数
     *
     * @throws RemoteException RPC invoke
     */
    @Override
    public final void onPause() throws RemoteException {
        // 创建请求
        Parcel data = this.D();
        // 发起RPC, 操作码为"4"
        this.F(data, 4);
    }

    /**
     * 恢复回调函数
     *
     * @throws RemoteException RPC invoke
     */
    @Override
    public final void onResume() throws RemoteException {
        // 创建请求
        Parcel data = this.D();
        // 发起RPC, 操作码为"3"
        this.F(data, 3);
    }

    /**
     * 保存状态回调函数
     *
     * @throws RemoteException RPC invoke
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) throws RemoteException {
        // 创建请求
        Parcel data = this.D();
        // 写入参数
        f3.i_2.a(data, outState);
        // 发起RPC, 操作码为"7"
        Parcel reply = t(data, 7);
        // A nonzero int means the remote wrote a bundle after it. Zero leaves outState unchanged.
        if (reply.readInt() != 0) {
            // 读取返回值
            outState.readFromParcel(reply);
        }
        // The reply parcel is recycled on both branches.
        reply.recycle();
    }

    /**
     * 启动回调函数
     *
     * @throws RemoteException RPC invoke
     */
    @Override
    public final void onStart() throws RemoteException {
        // 创建请求
        Parcel data = this.D();
        // 发起RPC, 操作码为"12"
        this.F(data, 12);
    }

    /**
     * Stop lifecycle call, transaction code 13, with no arguments.
     */
    @Override
    public final void onStop() throws RemoteException {
        Parcel data = this.D();
        // 发起RPC, 操作码为"13"
        this.F(data, 13);
    }
}
