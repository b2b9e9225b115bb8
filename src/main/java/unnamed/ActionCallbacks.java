/*
 * Callback contract with ten no-argument event hooks plus onEventT4, which also receives an int
 * action.
 */
package unnamed;

public interface ActionCallbacks {
    void onEventX1();

    void onEventX0();

    void onEventA1();

    void onEventB0();

    void onEventC2();

    void onEventU2();

    void onEventI3();

    void onEventH3();

    void onEventE3();

    void onEventT4(int action);

    void onEventP3();
}
