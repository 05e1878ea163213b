/*
 * PagedItemFragment calls load on refresh, loadMore on footer taps, and hasMore to decide whether
 * the footer shows.
 */
package zj.health.patient.ui;

/**
 * A list's source of pages: load asks for the first page, loadMore for the next one.
 */
public interface ListPagerRequestListener {

	int getFirstPage();

	/** The page size sent to the server; -1 leaves it to the server. */
	int getPageSize();

	void load();

	void loadMore();

	boolean hasMore();
}
