/*
 * Lets one of six static operations on a QueryInterceptorDatabase be posted as a Runnable, with
 * the database and a selector captured at construction. Nothing else is stored, so run can be
 * called again and repeats the same operation.
 */
package androidx.room;

// Runs one of several QueryInterceptorDatabase actions, selected by "kind".
public final class QueryInterceptorRunnable implements Runnable {
    public final int kind;
    public final QueryInterceptorDatabase database;

    /**
     * Takes the database first and kind second; no range check is made on kind.
     */
    public QueryInterceptorRunnable(QueryInterceptorDatabase queryInterceptorDatabase, int i) {
        this.kind = i;
        this.database = queryInterceptorDatabase;
    }

    @Override
    public final void run() {
        int i = this.kind;
        QueryInterceptorDatabase queryInterceptorDatabase = this.database;
        // Kinds 0 through 4 each select a distinct static call; anything else, for example 5 or
        // -1, runs h.
        switch (i) {
            case 0:
                QueryInterceptorDatabase.b(queryInterceptorDatabase);
                return;
            case 1:
                QueryInterceptorDatabase.j(queryInterceptorDatabase);
                return;
            case 2:
                QueryInterceptorDatabase.e(queryInterceptorDatabase);
                return;
            case 3:
                QueryInterceptorDatabase.c(queryInterceptorDatabase);
                return;
            case 4:
                QueryInterceptorDatabase.f(queryInterceptorDatabase);
                return;
            default:
                QueryInterceptorDatabase.h(queryInterceptorDatabase);
                return;
        }
    }
}
