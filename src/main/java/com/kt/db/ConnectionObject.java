/*
 * Holds the JDBC settings for one named database and hands out connections for it. The constructor
 * stores the settings and loads the driver class. Because pooling starts as true, it then builds a
 * commons-pool GenericObjectPool whose factory is a PoolableConnectionFactory wrapping a
 * DriverManagerConnectionFactory. getConnection borrows from that pool, or opens a fresh
 * DriverManager connection when pooling is false, and isMutchTag lets a caller pick an object by
 * its tag.
 */
package com.kt.db;

import d.Debug;

import java.sql.Connection;
import java.sql.DriverManager;

import org.apache.commons.dbcp.DriverManagerConnectionFactory;
import org.apache.commons.dbcp.PoolableConnectionFactory;
import org.apache.commons.pool.ObjectPool;
import org.apache.commons.pool.impl.GenericObjectPool;

/*
 * DBへのコネクションオブジェクト（プールされたオブジェクトを扱う）
 */
public class ConnectionObject
{
    /** コネクション接続に必要な情報 */
    private String tag;
    private String url;
    private String user;
    private String password;
    private String driver;
    private String validationQuery;

    /** プール化オブジェクト */
    private ObjectPool pool = null;

    /** プール化を行うか否か */
    private boolean pooling = true;

    /**
     * コンストラクタ
     *
     * @param tag コネクション名に対応するタグ
     * @param url コネクションURL
     * @param user ユーザ名
     * @param password ユーザパスワード
     * @param driver JDBCドライバに対応するクラス名
     * @param validationQuery コネクション検証用のクエリ
     */
    public ConnectionObject(String tag, String url, String user, String password, String driver, String validationQuery, boolean poolFlag)
    {
        this.tag = tag;
        this.url      = url;
        this.user     = user;
        this.password = password;
        this.driver   = driver;
        this.validationQuery = validationQuery;

        // DB用ドライバのロード
        try
        {
            // Loading the class lets the driver register itself with DriverManager, which both the
            // pool's factory and the unpooled path use to open connections.
            Class.forName(driver);
        }
        catch (ClassNotFoundException ex)
        {
            // A missing driver only prints a trace; the object is still built and the failure
            // shows up when a connection is first requested.
            ex.printStackTrace();
        }

        // コネクションプールの作成
        if (pooling)
            createConnectionPool();
    }

    /**
    * 接続設定を行う
    * （デフォルトでは何も実行しない）
    * 継承したクラスで各自オーバライドする
    */
    public void setDefEncode(String status)
    {
    }

    /**
     * DBコネクションの取得
     *
     * @return Connection
     */
    public Connection getConnection() throws Exception
    {
        // デバッグ用
        int active = 0;
        int idle = 0;

        Connection con = null;

        //Poolingの場合はConnectionPoolから取得
        if (pooling)
        {
            // The pool hands out wrapped connections, so calling close on one returns it to the
            // pool instead of ending the physical connection.
            con = (Connection) pool.borrowObject();

            if (Debug.enabled)
            {
                //プール化されたコネクションの状態を表示
                if (pool != null) {
                    // The counts are read after the borrow, so active already includes this
                    // connection; on a first call, active is 1 and idle is 0.
                    active = pool.getNumActive();
                    idle = pool.getNumIdle();
                }

                //デバッグ用
                if (Debug.enabled)
                {
                    System.out.println("active:" + active);
                    System.out.println("Idle  :" + idle);
                }
            }
        }
        //Poolingしない場合は新しく作成する
        else
        {
            // Connectionオブジェクト取得
            con = DriverManager.getConnection(url, user, password);
        }

        return con;
    }

    /**
     * DBコネクションプールの作成(Jakarta-Commons)
     */
    protected void createConnectionPool()
    {
        try
        {
            // The pool is created with no factory. The PoolableConnectionFactory built below
            // registers itself on this pool, which is why its result is not kept. Its arguments
            // give no statement pool, the validation query, not read-only and auto-commit on.
            pool = new GenericObjectPool(null);

            //Poolの最大アイドル数と最大接続数を30に設定する
            ((GenericObjectPool)pool).setMaxIdle(30);
            ((GenericObjectPool)pool).setMaxActive(30);

            // コネクションの作成
            DriverManagerConnectionFactory dmcf = new DriverManagerConnectionFactory(url, user, password);
            // プール化されたコネクションの作成（生成時にプールへ登録される）
            new PoolableConnectionFactory(dmcf, pool, null, validationQuery, false, true);
        }
        catch (Throwable t)
        {
            // Any failure, Errors included, is rethrown unchecked, so a setup problem aborts the
            // constructor.
            throw new RuntimeException(t);
        }
    }

    /**
     * 識別名を返します
     */
    public String getTag()
    {
        return(tag);
    }

    /**
     * 引数で指定されたタグに該当するか調べます
     */
    public boolean isMutchTag(String tagname)
    {
        if (tagname == null)    {
            return(false);
        }

        // Matching ignores case, so "Main" matches "MAIN"; a null stored tag never matches because
        // equalsIgnoreCase(null) is false.
        if (tagname.equalsIgnoreCase(tag)) {
            return(true);
        }

        return(false);
    }


}
