// Stands in for the game's engine, which is not part of this project: loads a player
// through Joueur_2 and asks it a bid for each "moneyI card moneyII" triple.
import Joueur.JoueurExperience;
import Joueur.Joueur_2;

public class Exemple {
    public static void main(String[] args) {
        Joueur_2 joueur = new JoueurExperience();
        // The first argument is the path of the table file.
        joueur.loadPlayer(args[0]);
        System.out.println(joueur.getAuteur());
        // The remaining arguments are read in triples, and an incomplete trailing triple is
        // ignored.
        for (int i = 1; i + 2 < args.length; i += 3) {
            int moneyI = Integer.parseInt(args[i]);
            int card = Integer.parseInt(args[i + 1]);
            int moneyII = Integer.parseInt(args[i + 2]);
            System.out.println(moneyI + " " + card + " " + moneyII + " -> " + joueur.nextMove(moneyI, card, moneyII));
        }
    }
}
