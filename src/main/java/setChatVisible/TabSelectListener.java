/*
 * Callback contract with two hooks, each handed an int tab position.
 */
package setChatVisible;

public interface TabSelectListener {
    void selectTab(int position);

    void onTabChanged(int position);
}
