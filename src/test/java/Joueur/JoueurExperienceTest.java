/*
 * Tests for JoueurExperience that write small tables of "label:value:visits" lines to temporary
 * files and load them with loadPlayer. They then check bids from nextMove, lookups through getItem
 * and findAction, and haftMoney, with each test building its own table.
 */
package Joueur;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.management.UnixOperatingSystemMXBean;

public class JoueurExperienceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit 4 creates a new test instance for each test method, so each test starts with a fresh
     * player and no table loaded.
     */
    JoueurExperience joueur = new JoueurExperience();

    /**
     * Lines are joined with "\n" and no trailing newline, and the rule deletes the file after the
     * test.
     */
    String table(String... lines) throws IOException {
        File file = folder.newFile();
        Files.write(file.toPath(), String.join("\n", lines).getBytes());
        return file.getPath();
    }

    @Test
    public void loadsTableAndBidsTheBestLearnedState() throws IOException {
        Joueur_2 player = joueur;
        player.loadPlayer(table("1,1,2:0.1:1", "2,1,2:0.9:3", "3,2,2:0.5:2"));
        assertEquals("Jeanne Dupont - Paul Durand", player.getAuteur());
        assertEquals(2, player.nextMove(3, 2, 2));
    }

    @Test
    public void breaksTiesAtRandomAmongTheBest() throws IOException {
        // Bids 1 and 3 share the top value 0.7 while bid 2 has 0.2, so over 60 draws both tied
        // bids are expected and bid 2 never.
        joueur.loadPlayer(table("1,1,2:0.7:1", "2,1,2:0.2:1", "3,1,2:0.7:1"));
        Set bids = new HashSet();
        for (int i = 0; i < 60; i++)
            bids.add(joueur.nextMove(3, 2, 1));
        assertEquals(Set.of(1, 3), bids);
    }

    @Test
    public void bidRules() {
        // No table is loaded here, so the expected bids follow from the bidding rules alone.
        assertEquals(0, joueur.nextMove(0, 2, 5));
        assertEquals(1, joueur.nextMove(4, 2, 0));
        assertEquals(4, joueur.nextMove(5, 3, 3));
        assertEquals(4, joueur.nextMove(5, 6, 3));
    }

    @Test
    public void malformedLineStopsTheLoadAndSecondLoadReplaces() throws IOException {
        String file = table("1,1,2:0.5:1", "2,1,2:bad:1", "3,1,2:0.2:1");
        // The cast works only on JVMs whose bean implements the Unix interface, so this test needs
        // a Unix-like system.
        UnixOperatingSystemMXBean os = (UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
        long open = os.getOpenFileDescriptorCount();
        joueur.loadPlayer(file);
        // An unchanged descriptor count shows the file was closed even though the load stopped at
        // the bad second line.
        assertEquals(open, os.getOpenFileDescriptorCount());
        assertNotNull(joueur.getItem(1, 1, 2));
        assertNull(joueur.getItem(3, 1, 2));

        // Loading a second time must drop the earlier entries rather than merge with them.
        joueur.loadPlayer(table("2,2,2:0.4:1"));
        assertNull(joueur.getItem(1, 1, 2));
        assertEquals(0.4, joueur.findAction(2, 2, 2), 0);
    }

    @Test
    public void looksUpKnownAndUnknownStates() throws IOException {
        joueur.loadPlayer(table("10,2,3:0.3:4", "4,5,6:0.8:2"));
        assertEquals(0.8, joueur.getItem(4, 5, 6).getValue(), 0);
        // The stored label is "10,2,3" but the call passes 10,3,2, so findAction is expected to
        // take its last two arguments in the opposite order from getItem.
        assertEquals(0.3, joueur.findAction(10, 3, 2), 0);
        assertNull(joueur.getItem(5, 4, 6));
        // In that order findAction(4,5,6) looks up "4,6,5", which is not in the table, so 0 is
        // expected.
        assertEquals(0, joueur.findAction(4, 5, 6), 0);
    }

    @Test
    public void halvesMoney() {
        assertEquals(0, joueur.haftMoney(0));
        assertEquals(1, joueur.haftMoney(1));
        assertEquals(3, joueur.haftMoney(7));
    }
}
