package Joueur;

/**
 * One learned state of the table: its label "moneyA,moneyB,p", its value and its number of visits.
 */
public class EtatHistorique implements Comparable<EtatHistorique> {

    String label;
    double value;
    int numberVisite;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    // Labels compare as strings: the table file is sorted in this order
    public int compareTo(EtatHistorique other) {
        // So "10,2,3" sorts before "4,5,6", because digits compare one character at a time.
        return label.compareTo(other.label);
    }
}
