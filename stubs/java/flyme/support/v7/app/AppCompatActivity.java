// Stand-in for the maker's flyme.support.v7.app.AppCompatActivity: the stock support AppCompatActivity.
package flyme.support.v7.app;

public class AppCompatActivity extends android.support.v7.app.AppCompatActivity {
}
