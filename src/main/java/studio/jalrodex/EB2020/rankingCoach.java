package studio.jalrodex.EB2020;

/**
 * One row of the coaches' ranking: place, nickname and points.
 */
public class rankingCoach {
    private final int lp;
    private final String coach;
    /**
     * Points are kept as served text, such as "1801.75", and shown without parsing.
     */
    private final String points;

    public rankingCoach(int lp, String coach, String points) {
        this.lp = lp;
        this.coach = coach;
        this.points = points;
    }

    public int getLp() {
        return lp;
    }

    public String getCoach() {
        return coach;
    }

    public String getPoints() {
        return points;
    }
}
