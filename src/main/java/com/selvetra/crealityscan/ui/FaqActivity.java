/*
 * Shows the frequently asked questions screen. The header gets its title, a vertical RecyclerView
 * lists entries from the common_problem_array resource through ProblemListAdapter, and the back
 * arrow and the catalog panel go to FaqClickListener instances told apart by index 0 and 1.
 */
package com.selvetra.crealityscan.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.listeners.BaseScanActivity;
import app.listeners.FaqClickListener;
import app.ui.adapters.ProblemListAdapter;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.ActivityFaqBinding;

public class FaqActivity extends BaseScanActivity<ActivityFaqBinding> {

    public ProblemListAdapter problemAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 绑定常见问题页面
        binding = ActivityFaqBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.faqPagerHeader.tvHeader.setText(getResources().getString(R.string.title_common_problem));
        binding.faqPagerHeader.ivReturn.setOnClickListener(new FaqClickListener(this, 0));

        // Kept in a field rather than a local, so the adapter stays reachable from the activity
        // after onCreate returns.
        problemAdapter = new ProblemListAdapter(this, 1, R.array.common_problem_array);
        binding.rvCommonProblem.setAdapter(problemAdapter);
        binding.rvCommonProblem.setLayoutManager(new LinearLayoutManager(getBaseContext()));

        binding.clCatalog.setOnClickListener(new FaqClickListener(this, 1));
    }
}
