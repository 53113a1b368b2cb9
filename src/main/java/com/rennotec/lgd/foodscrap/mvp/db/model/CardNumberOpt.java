/*
 * Static helpers over the DBFlow CardNumberTable, which maps IC card numbers to a user's name and
 * id. They insert a row, test whether a card number exists, look up a card as a CardNumber entity,
 * and delete rows by user id or all at once. Lookups query on the calling thread, while deletes
 * run asynchronously, so a lookup made right after a delete may still find the row.
 */
package com.rennotec.lgd.foodscrap.mvp.db.model;

import com.orhanobut.hawk.Hawk;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.rennotec.lgd.foodscrap.mvp.db.table.CardNumberTable;
import com.rennotec.lgd.foodscrap.mvp.db.table.CardNumberTable_Table;
import com.rennotec.lgd.foodscrap.mvp.model.entity.CardNumber;

import static com.rennotec.lgd.foodscrap.constant.NetWorkLoadKey.ISOLDVERSION;
import static com.rennotec.lgd.foodscrap.constant.NetWorkLoadKey.NORMAL;

public class CardNumberOpt {

    /**
     * Any exception from save is printed and swallowed, so the caller is not told when a row fails
     * to store.
     */
    public static void addCardNumber(String username,String userId,String userCardNum) {
        CardNumberTable table;
        try {
            table = new CardNumberTable();
                table.username=username;
                table.userId=userId;
                table.userCardNum=userCardNum;
                table.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //根据IC卡号查找 如果存在则不为null
    public static boolean selectOne(String userCardNum) {
        CardNumberTable model =
                SQLite.select().from(CardNumberTable.class)
                        .where(CardNumberTable_Table.userCardNum.eq(userCardNum)).querySingle();
        return model != null;
    }

    /**
     * Returns null when no row holds the card number. Otherwise it returns a new CardNumber whose
     * userName is the stored username and whose checkRegisterFace holds the stored userId.
     */
    public static CardNumber selectOneCardNumber(String userCardNum) {
        CardNumber cardNumber=new CardNumber();
        CardNumberTable table =
                SQLite.select().from(CardNumberTable.class)
                        .where(CardNumberTable_Table.userCardNum.eq(userCardNum)).querySingle();
        if (table != null) {
            String oldversion=Hawk.get(ISOLDVERSION, NORMAL);
            cardNumber.userName=table.username;
            cardNumber.checkRegisterFace=table.userId;

            return cardNumber;
        } else {
            return null;
        }
    }

    //删除
    public static void delete(String userId) {
        // A delete is queued only when a row for this userId exists.
        CardNumberTable model =
                SQLite.select().from(CardNumberTable.class)
                        .where(CardNumberTable_Table.userId.eq(userId)).querySingle();
        if (model != null) {
            SQLite.delete(CardNumberTable.class)
                    .where(CardNumberTable_Table.userId.eq(userId)).async().execute();
        }
    }
    //删除所有
    public static void delete() {
        // The delete of every row is queued asynchronously, so this method returns before the rows
        // are gone.
        SQLite.delete(CardNumberTable.class).async().execute();
    }
}
