package game.tankelite;

public class GameActions {
    final RoundStartRunnable parent;

    GameActions(RoundStartRunnable owner) {
        this.parent = owner;
    }

    /**
     * Reports only when the reporter is enabled.
     */
    public void onStart() {
        if (this.parent.owner.activity.reporter.enabled)
            this.parent.owner.activity.reporter.reportStart(
                    this.parent.owner.activity.session.stats.stageId,
                    this.parent.owner.activity.session.stats.stageMode);
    }

    /**
     * The score is stored in slot 2 of the level record even when reporting is disabled.
     */
    public void onStop() {
        this.parent.owner.activity.storage.records.levels
                .get(this.parent.owner.activity.session.stats.levelIndex)[2] = this.parent.owner.activity.session.stats.score;
        if (this.parent.owner.activity.reporter.enabled)
            this.parent.owner.activity.reporter.reportEnd(
                    this.parent.owner.activity.session.stats.score,
                    this.parent.owner.activity.session.stats.playTime);
    }
}
