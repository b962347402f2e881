package personalinfo;

/**
 * Actions of the profile screen: loading the saved profile, the picker dialogs and their results.
 */
public interface IPersonalPresenter {

    void loadData();

    void loadPortrait();

    void showAgeDialog();

    void showHeightDialog();

    void showWeightDialog();

    // 0 male, 1 female
    void onGenderSelected(int gender);

    void onAgeSelected(int selectedIndex);

    void onHeightSelected(int selectedIndex);

    void onWeightSelected(int selectedIndex);
}
