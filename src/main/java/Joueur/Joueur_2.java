package Joueur;

import java.util.ArrayList;

public interface Joueur_2 {
        /**
         * This field is implicitly public static final, so every implementation shares one list.
         */
        ArrayList stateList = new ArrayList();

        /**
         * @param moneyI the current amount of money of player I
         * @param c the card coming with the current turn
         * @param moneyII the current amount of money of player II
         *
         * @return the amount of money bid by Player I.
         */
        public int nextMove(final int moneyI, final int c, final int moneyII);


        public String getAuteur();

        public void loadPlayer(String filename);
}
