/*
 * Picks a bid from a table of learned state values that are loaded from a file. loadPlayer reads
 * lines of the form "label:value:visits" into listEtats. nextMove scans pairs of money amounts,
 * looks up each "a,b,card" label by binary search through findAction, and keeps the bids whose
 * value ties the maximum. The binary search needs the file's lines to be in EtatHistorique's
 * comparison order, because loadPlayer does not sort them. Until loadPlayer is called, every
 * lookup returns 0.
 */
package Joueur;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class JoueurExperience implements Joueur_2 {

    double gamma=0.9;
    ArrayList listEtats = new ArrayList();
    public String Auteur = "Jeanne Dupont - Paul Durand";

    public String getAuteur() {
        return Auteur;
    }

    public int nextMove(final int moneyA, final int p, final int moneyB) {

        // With no money, the only possible bid is 0; against a broke opponent, a bid of 1 is
        // enough.
        if (moneyA==0)
            return 0;
        if (moneyB==0)
            return 1;

        int nextAction=0;

        // Unknown states score 0, so starting at -1 lets them enter the list; if every value were
        // below -1, the list would stay empty and the bid would stay 0.
        double maxV=-1;
        ArrayList maxlist= new ArrayList();

        for (int ma = 1; ma <= moneyA; ma++) {
            // Only ma is recorded, so a bid that ties for several opponent amounts is added
            // several times and is more likely in the random draw.
            for (int mb = 1; mb <= moneyB; mb++) {
                double v = findAction(ma, p, mb);
                if (maxV<=v){
                    // garde toutes les mises ayant la valeur maximale
                    if (maxV<v)
                        maxlist.clear();
                    maxlist.add(ma);
                    maxV = v;
                }
            }
        }

        if (maxlist.size()==1){
            nextAction= (int) maxlist.get(0);
        }else if (maxlist.size()>1){
            Random random = new Random();
            int rand = random.nextInt(maxlist.size());
            nextAction= (int) maxlist.get(rand);
        }

        // On cards 3 or 6, a richer player outbids the opponent by one: for A=5 and B=3, the bid
        // is 4.
        if ((p==3||p==6)&&moneyA>moneyB)
            nextAction= moneyB+1;

        return nextAction;

    }

    /**
     * Halves with integer division, keeping 1 as 1: 0 gives 0, 1 gives 1, 7 gives 3.
     */
    public int haftMoney(final int currentMoney){
        if (currentMoney==0)
            return 0;
        if (currentMoney==1)
            return currentMoney;
        return currentMoney/2;
    }


    public double findAction(int moneyA, int p, int moneyB){
        EtatHistorique item= new EtatHistorique();
        StringBuilder sb = new StringBuilder("");
        sb.append(moneyA).append(",").append(moneyB).append(",").append(p);
        item.setLabel(sb.toString());

        // A negative index means the label is absent.
        int index= Collections.binarySearch(listEtats, item);
        if (index<0)
            return 0;
        else {
            EtatHistorique itemfound = (EtatHistorique) listEtats.get(index);
            return itemfound.getValue();
        }

    }

    /**
     * Uses the same label lookup as findAction but returns the entry itself, or null when it is
     * absent.
     */
    public EtatHistorique getItem(int moneyA, int moneyB, int state){

        EtatHistorique item= new EtatHistorique();
        StringBuilder sb = new StringBuilder("");
        sb.append(moneyA).append(",").append(moneyB).append(",").append(state);
        item.setLabel(sb.toString());

        int index= Collections.binarySearch(listEtats, item);
        if (index<0)
            return null;
        else {
             return (EtatHistorique) listEtats.get(index);
        }

    }

    public void loadPlayer(String filename) {
        listEtats.clear();

        // Open the file
        try(FileReader fstream = new FileReader(filename);
            BufferedReader reader= new BufferedReader(fstream)){


            while (reader.ready()){
                EtatHistorique item= new EtatHistorique();

                String itemstr= reader.readLine();

                // A line with fewer than three colon-separated fields throws, and the catch keeps
                // only the entries read before it.
                String [] arraystr= itemstr.split(":");

                item.setLabel(arraystr[0]);
                item.setValue(Double.valueOf(arraystr[1]));
                item.numberVisite= Integer.valueOf(arraystr[2]);

                listEtats.add(item);
            }

        }catch (Exception e){
            e.printStackTrace();
            System.err.println("Error: " + e.getMessage());
        }
    }
}
