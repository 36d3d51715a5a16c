/*
 * Checks DBController on a Robolectric application by writing rows as string maps and reading them
 * back through its getters. The asserts pin down the keys each getter returns, the order of its
 * rows and the idte row numbers. Those numbers count from 1, so each test relies on starting with
 * an empty database. Deletes and status updates come after the reads they would change, and later
 * reads confirm what was removed.
 */
package com.solbeno.solbeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class DBControllerTest {

    private final DBController db = new DBController(RuntimeEnvironment.getApplication());

    /**
     * Pairs alternating arguments, e.g. row("a", "1", "b", "2") gives {a=1, b=2}. A repeated key
     * keeps its later value, and an odd count throws ArrayIndexOutOfBoundsException.
     */
    private static HashMap<String, String> row(String... keysAndValues) {
        HashMap<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * Received row for team A whose strings embed the chat id: chatid "7" gives datee "d7", timu
     * "t7" and imagein "in7", so an assert shows which row came back.
     */
    private static HashMap<String, String> received(String chatid, String text) {
        return row("teamname", "A", "chatid", chatid, "mesoreceived", text, "datee", "d" + chatid,
                "timu", "t" + chatid, "dayy", "Mon", "imagein", "in" + chatid, "nickname", "nick",
                "incomingmage", "face", "userid", "9");
    }

    /**
     * Sent row for team A with fixed date "sd", time "st" and image "out". Status "wait" makes it
     * a candidate for getlast; "sent" does not.
     */
    private static HashMap<String, String> sent(String text, String status) {
        return row("teamname", "A", "mesosent", text, "datee", "sd", "timu", "st", "dayy", "Tue",
                "imagestring", "out", "status", status);
    }

    // job 16
    @Test
    public void loginIsStoredReadAndDeleted() {
        // A new database gives an empty map, not null.
        assertTrue(db.getlogin().isEmpty());
        HashMap<String, String> login = row("email", "a@b.c", "country", "KE", "userid", "5", "profilepic", "p");
        db.insertlogin(login);
        assertEquals(login, db.getlogin());
        assertEquals("a@b.c", db.getdefault().get("nickname"));
        // deletelogin clears the login. The login is then stored again so logout has a row to
        // remove, and logout leaves getdefault empty too.
        db.deletelogin();
        assertTrue(db.getlogin().isEmpty());
        db.insertlogin(login);
        db.logout();
        assertTrue(db.getdefault().isEmpty());
    }

    // job 17
    @Test
    public void chatStoreKeepsReceivedAndSentMessages() {
        db.insertreceived(received("7", "hi"));
        db.insertsent(sent("yo", "wait"));

        // Rows come back in insert order. Received text is under received and its date under
        // datee, while a sent row has its date under dat and no datee.
        ArrayList<HashMap<String, String>> chat = db.getconversations();
        assertEquals(2, chat.size());
        assertEquals("7", chat.get(0).get("chatid"));
        assertEquals("hi", chat.get(0).get("received"));
        assertEquals("d7", chat.get(0).get("datee"));
        assertEquals("yo", chat.get(1).get("mesosent"));
        assertEquals("sd", chat.get(1).get("dat"));
        assertNull(chat.get(1).get("datee"));

        assertEquals("yo", db.getlast().get("mesosent"));
        // Both kinds share one numbering: the received row is idte 1 and the sent row idte 2.
        assertEquals("2", db.getlast().get("idte"));
        // getlastid finds a row by date and time, or by team name, which gives that team's
        // received chatid.
        assertEquals("1", db.getlastid("d7", "t7").get("idte"));
        assertEquals("7", db.getlastid("A").get("chatid"));
        assertEquals("out", db.getimageout("2").get("imagestring"));
        assertEquals("in7", db.getimagein("1").get("imagein"));
        // A missing key comes back as null, and a missing idte such as 3 gives an empty map.
        assertEquals(row("imagestring", "out", "imagein", null), db.getimage("2"));
        assertEquals(row("datee", "d7", "dat", null), db.getdates("1"));
        assertTrue(db.getimage("3").isEmpty());

        // Only received rows are deleted; the sent row stays.
        db.deleteincoming();
        chat = db.getconversations();
        assertEquals(1, chat.size());
        assertEquals("yo", chat.get(0).get("mesosent"));
    }

    // job 18
    @Test
    public void jpChatKeepsItsOwnMessages() {
        // The JP store is separate, so its rows never reach getconversations.
        db.insertreceivedjp(received("4", "konnichiwa"));
        db.jpinsertsent(sent("hai", "wait"));
        ArrayList<HashMap<String, String>> chat = db.getconversationsJP();
        assertEquals(2, chat.size());
        assertEquals("konnichiwa", chat.get(0).get("received"));
        assertEquals("hai", chat.get(1).get("mesosent"));
        assertTrue(db.getconversations().isEmpty());
    }

    // job 19
    @Test
    public void openConversationsAreListedNewestFirst() {
        db.insertopenconvesationreceived(received("3", "hello"));
        assertEquals(row("idte", "1"), db.getopenlastid());
        db.insertopenconvesationsent(sent("hey", "wait"));

        // Unlike getconversations, this list is newest first: idte 2, the sent row, precedes idte
        // 1.
        ArrayList<HashMap<String, String>> open = db.getopenconversations();
        assertEquals(2, open.size());
        assertEquals("2", open.get(0).get("idte"));
        assertEquals("hey", open.get(0).get("mesosent"));
        assertEquals("hello", open.get(1).get("received"));

        assertEquals("hey", db.getopenlast().get("mesosent"));
        assertEquals("3", db.getopenlastid("A").get("chatid"));
        assertEquals("out", db.getopenimageout("2").get("imagestring"));
        assertEquals("in3", db.getopenimagein("1").get("imagein"));
        // Received row 1 has imagein and a null imagestring; sent row 2 has dat and a null datee.
        assertEquals(row("imagestring", null, "imagein", "in3"), db.getopenimage("1"));
        assertEquals(row("datee", null, "dat", "sd"), db.getopendates("2"));

        db.deletefreetips();
        assertTrue(db.getopenconversations().isEmpty());
        assertTrue(db.getopenlastid().isEmpty());
    }

    // job 20
    @Test
    public void cacheIsStoredReadAndDeleted() {
        assertTrue(db.getcache().isEmpty());
        HashMap<String, String> cache = row("teamname", "A", "meso", "m", "datee", "d", "timu", "t",
                "dayy", "Wed", "imagestring", "i", "nickname", "n", "language", "en");
        db.insertcache(cache);
        assertEquals(cache, db.getcache());
        db.deletetecache();
        assertTrue(db.getcache().isEmpty());
    }

    // job 21, and gameid is UNIQUE
    @Test
    public void fixturesComeNewestGameFirstEachOnce() {
        // The ids are 1, 3, 2, 3. The repeated 3 adds no row, leaving three, and getfixings orders
        // them 3, 2, 1 by descending game id, not by insert order.
        for (String gameid : new String[]{"1", "3", "2", "3"}) {
            db.insertfixings(row("gameid", gameid, "teams", "T" + gameid, "expected", "x",
                    "datee", "d", "colorcode", "red"));
        }
        ArrayList<HashMap<String, String>> fixtures = db.getfixings();
        assertEquals(3, fixtures.size());
        assertEquals("3", fixtures.get(0).get("gameid"));
        assertEquals("2", fixtures.get(1).get("gameid"));
        assertEquals("1", fixtures.get(2).get("gameid"));
        assertEquals("T3", fixtures.get(0).get("teams"));
        db.deletefixedthings();
        assertTrue(db.getfixings().isEmpty());
    }

    // job 22
    @Test
    public void sendQueueHandsOutNumbersInInsertOrder() {
        // Numbers are handed out in insert order, not by numberid: 222 (id 2) comes before 111 (id
        // 1). 333 is never handed out, because its status is "1".
        db.insertbulksender(row("numberid", "2", "phonenumber", "222", "pname", "Bo", "status", "0"));
        db.insertbulksender(row("numberid", "1", "phonenumber", "111", "pname", "Al", "status", "0"));
        db.insertbulksender(row("numberid", "3", "phonenumber", "333", "pname", "Cy", "status", "1"));
        assertEquals(row("phonenumber", "222", "pname", "Bo"), db.getnumber());
        // updatestatus marks that number as used, so the next call moves on.
        db.updatestatus("222");
        assertEquals("111", db.getnumber().get("phonenumber"));
        db.updatestatus("111");
        assertTrue(db.getnumber().isEmpty());
    }

    // job 23, and an upgrade recreates every table
    @Test
    public void teamIsEmptyOnANewDatabaseAndSurvivesAnUpgrade() {
        // A new database has no team, and deleteteam on an empty table does not throw.
        assertTrue(db.getdefaultteam().isEmpty());
        db.deleteteam();
        // Calling onUpgrade from version 1 to 2 on the open database still leaves the team empty.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertTrue(db.getdefaultteam().isEmpty());
    }

    @Test
    public void chatidAndNumberidAreUnique() {
        // The second chatid 7 adds nothing and the first text stays. Both sent rows are kept,
        // since they carry no chatid, giving three rows in all.
        db.insertreceived(received("7", "first"));
        db.insertreceived(received("7", "again"));
        db.insertsent(sent("one", "sent"));
        db.insertsent(sent("two", "sent"));
        assertEquals(3, db.getconversations().size());
        assertEquals("first", db.getconversations().get(0).get("received"));

        // The repeated numberid 1 is refused, so 999 is never stored and marking 111 leaves
        // nothing waiting.
        db.insertbulksender(row("numberid", "1", "phonenumber", "111", "status", "0"));
        db.insertbulksender(row("numberid", "1", "phonenumber", "999", "status", "0"));
        db.updatestatus("111");
        assertTrue(db.getnumber().isEmpty());
    }

    @Test
    public void getlastFindsOnlyTheNewestWaitingRow() {
        db.insertreceived(received("1", "in"));
        db.insertsent(sent("older", "wait"));
        db.insertsent(sent("newer", "wait"));
        db.insertsent(sent("delivered", "sent"));
        // Rows 2 and 3 wait and row 4 is sent, so getlast skips row 4 and returns row 3, the
        // newest waiting one.
        assertEquals("newer", db.getlast().get("mesosent"));
        assertEquals("3", db.getlast().get("idte"));
    }

    @Test
    public void getlastidOfATeamSkipsSentRows() {
        db.insertreceived(received("5", "in"));
        db.insertsent(sent("out", "wait"));
        // Only chatid comes back, taken from received rows; team B has no rows, giving an empty
        // map.
        assertEquals(row("chatid", "5"), db.getlastid("A"));
        assertTrue(db.getlastid("B").isEmpty());
    }

    @Test
    public void updatestatusMarksEveryRowWithThatNumber() {
        db.insertbulksender(row("numberid", "1", "phonenumber", "111", "status", "0"));
        db.insertbulksender(row("numberid", "2", "phonenumber", "111", "status", "0"));
        db.insertbulksender(row("numberid", "3", "phonenumber", "333", "status", "0"));
        // One call marks both 111 rows, so 333 is next even though it was inserted last.
        db.updatestatus("111");
        assertEquals("333", db.getnumber().get("phonenumber"));
    }
}
