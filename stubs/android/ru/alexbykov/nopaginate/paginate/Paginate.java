// Stand-in for the NoPaginate library's Paginate, which no package registry here serves: it only
// keeps the no-more-items state that GetShiftsActivity sets.
package ru.alexbykov.nopaginate.paginate;

public class Paginate {
    private boolean noMoreItems;

    /**
     * Only stores the flag, unlike the library, where setting it stops further load-more
     * callbacks.
     */
    public void setNoMoreItems(boolean noMoreItems) {
        this.noMoreItems = noMoreItems;
    }
}
