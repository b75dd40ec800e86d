package com.kt.db;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;

/**
 * Appends one line per failure to mLogFile. A sibling ".lock" file keeps writers from
 * interleaving.
 */
public class ErrorLog
{
    // デフォルトのエラー区分
    public static final String ERR_DEFAULT = "DB_ACCESS_ERROR";

    //アプリケーション名
    protected static String mAppName = null;
    //ログファイル
    protected static String mLogFile = null;

    /**
     * 障害ログの出力(標準の印刷機能)
     *
     * @param ex 障害オブジェクト 
     */
    public synchronized static void writeErr( Exception ex )
    {
        // The default category goes in as appName, and outMsg is null, so the top stack frame is
        // logged.
        writeErr( ex, null, ERR_DEFAULT );
    }

    /**
     * 障害ログの出力（今回は異常フォーマットを汎用的に定義しています）
     *
     * @param ex 異常オブジェクト
     * @param outMsg 異常フォーマット
     * @param appName アプリケーション名（実装次第）
     *
     * ＜インプット＞
     * 障害メッセージは、以下のようなフォーマットで記述する事
     *
     * ＜＜標準フォーマット＞＞ 
     * yyyy年MM月dd日HH時mm分ss秒／「障害区分」／「障害箇所」／「原因」／「スタックトレースの最上行」
     * 
     * ＜アウトプット＞
     * Log(exceptionクラス型名／異常フォーマット)＋改行
     * exceptionコレクションクラス名で出力する
     *
     */
    public synchronized static void writeErr( Exception ex, String outMsg, String appName )
    {
        //出力先ファイルの指定がなければ出力しない 
        if (mLogFile == null)
        {
            // Nothing is done, not even locking, until mLogFile is set.
            return;
        }

        //-- 障害ログ出力用ロックファイルの作成（多重アクセス対策: 最大60秒待つ＝ロックファイルがあれば） --//
        // For "err.log" the lock file is "err.log.lock".
        java.io.File lockFile = new java.io.File(mLogFile + ".lock");

        //ロックファイルの更新時間（単位：ミリ秒）
        long creationTime = 0;
        // Leaves the loop after creating the lock. A lock last modified more than 60 000 ms ago is
        // deleted first. When no lock can be created, or a stale one deleted, it goes on without.
        for (;;)
        {
            //--ロックファイルがあること-------------------------------------------------
            if (lockFile.exists())
            {
                //更新日時
                creationTime = lockFile.lastModified();

                //更新日時から1分 < 現在
                if (creationTime < Calendar.getInstance().getTime().getTime() - 1000 * 60)
                {
                    //--１分以上前のファイルだったためこのファイルを削除して出力に進む---
                    if (lockFile.delete())
                    {
                        continue;
                    }
                    break;
                }

                //現在のスレッドを１秒お休み
                try
                {
                    // Polls once a second, so a held lock can delay the caller by about a minute.
                    Thread.sleep(1000);
                }
                catch(Exception e)
                {
                    continue;
                }

                //１分以内ならば再度チェック
                continue;
            }
            //---なければ------------------------------------------------------------------
            else
            {
   
                //ロックファイルを新たに生成する
                try
                {
                    // createNewFile is atomic. A false result means another writer created the
                    // file first, so the loop checks again.
                    if (!lockFile.createNewFile())
                    {
                        continue;
                    }
                }
                catch( java.io.IOException ie )
                {
                    // e.g. a missing folder: the write below is tried without the lock
                    break;
                }
                break;
            }
        } //END OF for


        //-- Writerの作成 --//
        java.io.File file = new java.io.File(mLogFile);

        java.io.FileWriter fw = null;
        try
        {
            //-- ファイルが未だ存在しない場合の処理 --//
            if(!file.exists())
            {
                fw = new java.io.FileWriter(file);
            }
            else
            {
                // An existing log is appended to, never truncated.
                fw = new java.io.FileWriter(file,true);
            }

            //-- 2桁0埋めフォーマットの作成 --//
            java.text.NumberFormat nf = new java.text.DecimalFormat("00");

            //-- 現在日時のFix --//
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            int iYear = cal.get(Calendar.YEAR);
            // 1月のインデックスは0
            int iMonth = 1 + cal.get(Calendar.MONTH);
            int iDay  = cal.get(Calendar.DATE);
            int iHour = cal.get(Calendar.HOUR_OF_DAY);
            int iMinute = cal.get(Calendar.MINUTE);

            //日時
            fw.write(iYear + "年" + nf.format(iMonth) + "月" +
            nf.format(iDay) + "日" + nf.format(iHour) + "時" + nf.format(iMinute) +
            "分" + nf.format(cal.get(Calendar.SECOND)) + "秒");

            //障害区分を記述
            if(ex instanceof SQLException)
            {
                fw.write("【接続障害】" + " / ");
            }
            else
            {
                fw.write("【その他障害】" + " / ");
            }
     
            //アプリケーション名を汎用的に出力して差し上げる
            fw.write(" " + appName + " " + "(" + mAppName + ")" + " / ");

            //エラー文字列を記述（Exception型名を記述）
            fw.write(ex.toString() + " / ");

            //outMsgに何もないときには、スタックトレースの最上部を表示する
            if (outMsg != null)   
            {
                // Lines always end in CRLF, whatever the platform.
                fw.write(outMsg + "\r\n");
            }
            else
            {
                // With no outMsg, only the top stack frame is written. An empty trace writes just
                // the line ending.
                StackTraceElement[] ste = ex.getStackTrace();
                if ((ste != null) && (ste.length > 0))
                {
                    fw.write(ste[0].toString() + "\r\n");
                }
                else
                {
                    fw.write("\r\n");
                }
            }
            fw.flush();
            fw.close();
        }
        catch (IOException ie)
        {
            // 書き込みに失敗しても無視する
            com.kt.io.FileIOUtil.close(fw);
        }

        // ロックファイル削除
        lockFile = new java.io.File(mLogFile + ".lock");
        // The lock is removed even after a failed write, so the next writer is not held up.
        if (lockFile.exists())
        {
            lockFile.delete();
        }
    }
}
