/*
 * Keeps a process-wide list of ConnectionObject entries and returns a JDBC connection for a tag.
 * getInstance creates the single instance on first use. createConnectionPool builds a
 * ConnectionObject either from six separate settings or from one comma-separated string.
 * getConnection scans the list for the first entry whose tag matches and delegates to it.
 */
package com.kt.db;

import com.kt.util.StringToken2;

import java.sql.Connection;
import java.util.Vector;

public class DButil
{
    /**
     * getConnection searches this list in order, so when tags are duplicated the earliest entry
     * wins.
     */
    protected Vector mConnectonCollection = new Vector();
    protected static DButil mInstance = null;
 
    /**
     * インスタンスの取得
     */
    public static DButil getInstance()
    {
        if (mInstance == null)
        {
            mInstance = new DButil();
        }
        return(mInstance);
    }


    //--------------------------------------------------------------------
    //                コンストラクタ、Singletonなので1回だけ

    protected DButil()
    {

    }


    /**
     * コネクションプール作成
     */
    protected ConnectionObject createConnectionPool( String str )
    {
        StringToken2 st = new StringToken2( str, "," );

        ConnectionObject obj;
        try
        {

            // Tokens are read left to right in argument order, so "main,url,u,p,drv,SELECT 1"
            // gives tag main, user u, password p, driver drv and validation query SELECT 1.
            obj = createConnectionPool(st.nextToken(),st.nextToken(),st.nextToken(),st.nextToken(),st.nextToken(), st.nextToken() );
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // Any exception while reading tokens or building the object, including the unchecked
            // one from pool setup, is printed and reported as a null result.
            obj = null;
        }

        return(obj);
    }

    /**
     * コネクションプール作成
     *
     * @param tag       Connectionに対応するタグ
     * @param url       JDBCコネクション用のURL
     * @param userid    ログインするユーザ名
     * @param password  ユーザパスワード
     * @param driver    JDBCドライバーの名前
     */
    protected ConnectionObject createConnectionPool( String tag, String url,
    String userid, String password,String driver, String validationQuery )
    {
        // The last argument is fixed at true, so every object made here asks for pooling.
        return(new ConnectionObject( tag, url, userid, password,
        driver, validationQuery, true ));
    }


    /**
     * DBアクセスを行う
     *
     * @param tag Connection名
     *
     * @return 渡されたタグに対応したConnectionオブジェクト
     */
    public Connection getConnection( String tag )  throws Exception
    {
        ConnectionObject obj = null;
        try
        {
            // タグからコネクションオブジェクト取得（再利用）を試みる
            for (int i = 0; i < mConnectonCollection.size(); i++)
            {
                //１．コレクションよりConnectionObjectを取得します。
                ConnectionObject target = (ConnectionObject)mConnectonCollection.elementAt(i);
                //２．ターゲットのConnection名とConnectionオブジェクトの中の名前が一致するかを調べます。
                if (target.isMutchTag(tag)){
                    //同じだった場合はそのConnectionオブジェクトをセットします。
                    //ループを抜けます。
                    obj = target;
                    break;
                }
            }

            // コレクションにあれば取得
            if (obj == null)
            {
                // An unknown or null tag yields null rather than an exception, so callers must
                // check the result.
                return(null);
            }
            else
            {
                // The matched object borrows from its pool, and its exceptions reach the caller
                // unchanged through the rethrow below.
                return(obj.getConnection());
            }
        }
        catch(Exception e)
        {
            throw e;
        }
    }

}
