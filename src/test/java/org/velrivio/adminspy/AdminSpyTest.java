/*
 * Feeds console lines to the server's handle method and checks what each player is sent, covering
 * the /spy and /spylist commands, permission refusals and the relay of a watched player's commands
 * to ops who spy on them. The start method loads the plug-in once for the whole class. Players and
 * their spy targets persist between tests, since they all share one server.
 */
package org.velrivio.adminspy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.BeforeClass;
import org.junit.Test;

// Each test uses its own player names on the one stand-in server.
public class AdminSpyTest {

    @BeforeClass
    public static void start() throws Exception {
        Bukkit.start();
    }

    /**
     * Swaps System.out for a buffer so every message a player receives, printed as "[name]
     * message", comes back as one string; the console is then restored.
     */
    private static String run(String... lines) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        for(String line : lines) Bukkit.handle(line);
        System.setOut(console);
        return out.toString();
    }

    @Test
    public void spyStartsStopsAndReplacesTarget() throws Exception {
        // These players must join by typing something before /spy can find them.
        run("op amy", "bea /x", "cal /x");
        assertTrue(run("amy /spy bea").contains("now spying on \u00a7abea"));
        assertTrue(run("amy /spy cal").contains("now spying on \u00a7acal"));
        // After switching, amy gets relays from cal only, not bea.
        assertFalse(run("bea /x").contains("[amy]"));
        // Repeating /spy on the current target stops spying.
        assertTrue(run("amy /spy cal").contains("stopped spying on \u00a7acal"));
        assertFalse(run("cal /x").contains("[amy]"));
        assertTrue(run("amy /spy").contains("specify someone to spy on"));
        // This name never joined, so it is not found.
        assertTrue(run("amy /spy nobody").contains("specify someone valid"));
        // bea is not op, so she lacks the permission.
        assertTrue(run("bea /spy cal").contains("No permission."));
    }

    @Test
    public void spylistNamesTarget() throws Exception {
        run("op hal", "ivy /x");
        assertTrue(run("hal /spylist").contains("not spying on anyone"));
        run("hal /spy ivy");
        assertTrue(run("hal /spylist").contains("spying on:\n[hal] \u00a7aivy\n"));
        assertTrue(run("ivy /spylist").contains("No permission."));
    }

    @Test
    public void relaysWatchedCommandsInChatFormat() throws Exception {
        run("op dan", "op eve", "op gus", "fay /x", "dan /spy fay", "eve /spy fay");
        String out = run("fay /home set");
        // The ampersands become section signs, giving the coloured spy prefix.
        String line = "&8[&cSpy&8] &7fay: &f/home set\n".replace('&', '\u00a7');
        assertTrue(out.contains("[dan] " + line) && out.contains("[eve] " + line));
        // gus is op but spies on nobody.
        assertFalse(out.contains("[gus]"));
        run("deop dan");
        // dan never stopped spying, but after losing op he gets no relays.
        assertFalse(run("fay /home").contains("[dan]"));
    }
}
