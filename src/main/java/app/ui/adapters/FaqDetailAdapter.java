/*
 * Supplies the question and answer rows for one FAQ category, shown inside an expanded problem
 * row. The constructor resolves both string arrays once, from typed-array resources indexed by the
 * category position. Binding reads the two arrays in parallel, so they must share their order and
 * hold at least as many answers as questions.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.QuestionItemDetailBinding;

public class FaqDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public String[] questions;
    public String[] answers;
    public QuestionItemDetailBinding binding;

    public Context context;

    /**
     * position selects the category: for example, position 2 reads entry 2 of each outer typed
     * array, and that entry names the string array holding the category's questions or answers.
     */
    public FaqDetailAdapter(Context context, int position){
        this.context = context;

        // get detail items, such as: question_detail_array, answer_detail_array
        TypedArray questionArrays = this.context.getResources().obtainTypedArray(R.array.common_problem_question_detail_array);
        int questionsId = questionArrays.getResourceId(position, -1);
        questions = this.context.getResources().getStringArray(questionsId);
        // Released as soon as the id is read; the typed array must not be touched after recycle.
        questionArrays.recycle();

        TypedArray answerArrays = this.context.getResources().obtainTypedArray(R.array.common_problem_answer_detail_array);
        int answersId = answerArrays.getResourceId(position, -1);
        answers = this.context.getResources().getStringArray(answersId);
        answerArrays.recycle();
    }

    @Override
    public int getItemCount() {
        // The row count follows the questions array, and answers is indexed with the same
        // position.
        return questions.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FaqDetailViewHolder viewHolder = (FaqDetailViewHolder)holder;
        viewHolder.binding.tvQuestion.setText(questions[position]);
        viewHolder.binding.tvAnswer.setText(answers[position]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // binding keeps only the most recently inflated row; each holder carries its own binding
        // for later binds.
        binding = QuestionItemDetailBinding.inflate(LayoutInflater.from(parent.getContext()));
        RecyclerView.ViewHolder viewHolder = new FaqDetailViewHolder(binding);
        return viewHolder;
    }

    public static class FaqDetailViewHolder extends RecyclerView.ViewHolder {
        public QuestionItemDetailBinding binding;

        public FaqDetailViewHolder(QuestionItemDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
