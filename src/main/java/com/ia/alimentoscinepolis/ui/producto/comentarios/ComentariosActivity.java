/*
 * Shows one text box for a product's comment, prefilled from the launching intent, and returns its
 * contents to the caller. Saving sends back the trimmed text, while the toolbar's up arrow cancels
 * without data.
 */
package com.ia.alimentoscinepolis.ui.producto.comentarios;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ia.alimentoscinepolis.R;

/**
 * Edits the comments for the kitchen about a product. It starts with the comments given under
 * "editCommentKey" and answers RESULT_OK with the text under "Comentarios".
 */
public class ComentariosActivity extends AppCompatActivity {

    private EditText etComentarios;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comentarios);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar may be absent; then the title and up settings are skipped, but the custom
        // title view is still set.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationIcon(R.drawable.ic_arrow_backward);
        ((TextView) findViewById(R.id.viewTitle)).setText(getString(R.string.title_comentarios));

        etComentarios = findViewById(R.id.et_comentarios);
        String comentarios = getIntent().getStringExtra("editCommentKey");
        if (comentarios != null) {
            etComentarios.setText(comentarios);
            // Places the cursor at the end so typing continues the existing text.
            etComentarios.setSelection(comentarios.length());
        }
        Button btnGuardar = findViewById(R.id.btn_guardar_comentarios);
        btnGuardar.setOnClickListener(v -> {
            Intent result = new Intent();
            // Trimmed, so text of only spaces comes back as an empty string; each save returns a
            // value.
            result.putExtra("Comentarios", etComentarios.getText().toString().trim());
            setResult(RESULT_OK, result);
            finish();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up cancels explicitly. The system back key is not handled here, and an activity
            // finished without setResult also reports RESULT_CANCELED.
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
